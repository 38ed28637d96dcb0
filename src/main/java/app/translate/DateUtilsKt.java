/*
 * Returns today's date as dd/MM/yyyy text, built on each call in the default locale.
 */
package app.translate;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtilsKt {
    public static final String formatToday() {
        String format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
        return format;
    }
}
