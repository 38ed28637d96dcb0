/*
 * A simple view holder for language rows that keeps the row view in a field besides itemView.
 */
package app.translate;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    final View view;

    TextViewHolder(View itemView) {
        super(itemView);
        this.view = itemView;
    }
}
