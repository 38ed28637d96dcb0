/*
 * RecyclerView adapter that lists TextItem languages; each row shows the name and, depending on
 * download state, a progress indicator, a download button or a delete button. Row clicks go to an
 * optional item listener. Download clicks first notify an optional download-started listener and
 * then ask TranslationRepository to download the model, and delete clicks ask it to remove the
 * model. The adapter never changes item state itself, because the repository publishes new state
 * through its LiveData. setItems swaps the list without notifying, so the caller must request a
 * refresh.
 */
package app.translate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.ml.naturallanguage.translate.FirebaseTranslateLanguage;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import translate.text.voice.ocr.hellotranslator.android.R;

import ui.binding.SpeakItemBinding;

public final class TextListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Function1<? super TextItem, Unit> itemClickListener;
    private Function0<Unit> downloadStartedListener;
    /**
     * Starts empty so getItemCount works before setItems; setItems keeps the caller's list object
     * itself, so later edits to it show on the next bind.
     */
    private ArrayList<TextItem> items = new ArrayList<>();

    /**
     * The started listener, when set, runs before the repository call, which at once publishes a
     * downloading state.
     */
    private static final void handleDownloadClick(TextListAdapter textListAdapter, TextItem textItem, View view) {
        Function0<Unit> downloadStartedListener2 = textListAdapter.getDownloadStartedListener();
        if (downloadStartedListener2 != null) {
            downloadStartedListener2.invoke();
        }
        TranslationRepository.INSTANCE.startDownload(textItem.getLanguageId());
    }

    private static final void handleDeleteClick(TextItem textItem, View view) {
        TranslationRepository.INSTANCE.removeModel(textItem.getLanguageId());
    }

    private static final void handleItemClick(TextListAdapter textListAdapter, TextItem textItem, View view) {
        Function1<? super TextItem, Unit> itemClickListener2 = textListAdapter.getItemClickListener();
        if (itemClickListener2 != null) {
            itemClickListener2.invoke(textItem);
        }
    }

    public final Function1<? super TextItem, Unit> getItemClickListener() {
        return this.itemClickListener;
    }

    public final Function0<Unit> getDownloadStartedListener() {
        return this.downloadStartedListener;
    }

    public final ArrayList<TextItem> getItems() {
        return this.items;
    }

    public final void setItemClickListener(Function1<? super TextItem, Unit> listener) {
        this.itemClickListener = listener;
    }

    public final void setDownloadStartedListener(Function0<Unit> listener) {
        this.downloadStartedListener = listener;
    }

    public final void setItems(ArrayList<TextItem> arrayList) {
        this.items = arrayList;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TextItem textItem = this.items.get(position);
        // The binding is rebuilt from the row view on every bind, because the holder keeps no
        // references to the child views.
        SpeakItemBinding bind = SpeakItemBinding.bind(holder.itemView);
        bind.textView.setText(textItem.getLanguageName());
        // All three controls are hidden first because recycled rows keep the visibility from their
        // previous item.
        bind.progressIndicator.setVisibility(View.GONE);
        bind.downButton.setVisibility(View.GONE);
        bind.deleteButton.setVisibility(View.GONE);
        // English shows no download controls
        if (textItem.getLanguageId() != FirebaseTranslateLanguage.EN) {
            // Downloading wins over downloaded: a downloading item shows only the progress
            // indicator; otherwise a downloaded item shows delete and any other shows download.
            if (textItem.getDownloading()) {
                bind.progressIndicator.setVisibility(View.VISIBLE);
            } else {
                (textItem.getDownloaded() ? bind.deleteButton : bind.downButton).setVisibility(View.VISIBLE);
            }
        }
        TextListAdapter adapter = this;
        // Listeners are reset on each bind so a recycled row's buttons act on the current item,
        // not the one it showed before.
        bind.downButton.setOnClickListener(view -> handleDownloadClick(adapter, textItem, view));
        bind.deleteButton.setOnClickListener(view -> handleDeleteClick(textItem, view));
        bind.linearLayout.setOnClickListener(view -> handleItemClick(adapter, textItem, view));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_text, viewGroup, false);
        return new TextViewHolder(inflate);
    }
}
