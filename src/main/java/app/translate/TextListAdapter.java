package app.translate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ec.u_2;

import java.util.ArrayList;

import translate.text.voice.ocr.hellotranslator.android.R;

import ui.binding.SpeakItemBinding;

public final class TextListAdapter extends RecyclerView.g_2<RecyclerView.d0_2> {
    private qc.l_2<? super TextItem, u_2> itemClickListener;
    private qc.a_2<u_2> downloadStartedListener;
    private ArrayList<TextItem> items = new ArrayList<>();

    /**
     * The listener runs before the download starts, so callers can react before the state update
     * arrives.
     */
    private static final void handleDownloadClick(TextListAdapter textListAdapter, TextItem textItem, View view) {
        rc.l_2.e(textListAdapter, "this$0");
        rc.l_2.e(textItem, "$item");
        qc.a_2<u_2> downloadStartedListener2 = textListAdapter.getDownloadStartedListener();
        if (downloadStartedListener2 != null) {
            downloadStartedListener2.a();
        }
        TranslationRepository.INSTANCE.startDownload(textItem.getLanguageId());
    }

    /**
     * Deletion goes straight to the repository with no listener callback.
     */
    private static final void handleDeleteClick(TextItem textItem, View view) {
        rc.l_2.e(textItem, "$item");
        TranslationRepository.INSTANCE.removeModel(textItem.getLanguageId());
    }

    private static final void handleItemClick(TextListAdapter textListAdapter, TextItem textItem, View view) {
        rc.l_2.e(textListAdapter, "this$0");
        rc.l_2.e(textItem, "$item");
        qc.l_2<TextItem, u_2> itemClickListener2 = textListAdapter.getItemClickListener();
        if (itemClickListener2 != null) {
            itemClickListener2.e(textItem);
        }
    }

    public final qc.l_2<TextItem, u_2> getItemClickListener() {
        return (qc.l_2<TextItem, u_2>) this.itemClickListener;
    }

    public final qc.a_2<u_2> getDownloadStartedListener() {
        return this.downloadStartedListener;
    }

    public final ArrayList<TextItem> getItems() {
        return this.items;
    }

    public final void setItemClickListener(qc.l_2<? super TextItem, u_2> listener) {
        this.itemClickListener = listener;
    }

    public final void setDownloadStartedListener(qc.a_2<u_2> listener) {
        this.downloadStartedListener = listener;
    }

    /**
     * Replaces the list reference; the caller must refresh the adapter for the change to show.
     */
    public final void setItems(ArrayList<TextItem> arrayList) {
        rc.l_2.e(arrayList, "<set-?>");
        this.items = arrayList;
    }

    @Override
    public int e() {
        return this.items.size();
    }

    /**
     * Every view starts hidden and is then revealed, because recycled rows keep the visibility
     * from earlier bindings.
     */
    @Override
    public void n(RecyclerView.d0_2 holder, int position) {
        rc.l_2.e(holder, "holder");
        Object obj = this.items.get(position);
        rc.l_2.d(obj, "textList[position]");
        final TextItem textItem = (TextItem) obj;
        SpeakItemBinding bind = SpeakItemBinding.bind(holder.a);
        bind.textView.setText(textItem.getLanguageName());
        bind.progressIndicator.setVisibility(8);
        bind.downButton.setVisibility(8);
        bind.deleteButton.setVisibility(8);
        // Language 11 shows no download controls
        if (textItem.getLanguageId() != 11) {
            if (textItem.getDownloading()) {
                bind.progressIndicator.setVisibility(0);
            } else {
                (textItem.getDownloaded() ? bind.deleteButton : bind.downButton).setVisibility(0);
            }
        }
        TextListAdapter adapter = this;
        // Listeners are reset on every bind so a recycled row acts on its current item, not a
        // stale one.
        bind.downButton.setOnClickListener(view -> handleDownloadClick(adapter, textItem, view));
        bind.deleteButton.setOnClickListener(view -> handleDeleteClick(textItem, view));
        bind.linearLayout.setOnClickListener(view -> handleItemClick(adapter, textItem, view));
        rc.l_2.d(bind, "bind(holder.itemView).ap\u2026)\n            }\n        }");
    }

    @Override
    public RecyclerView.d0_2 p(ViewGroup viewGroup, int viewType) {
        rc.l_2.e(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_text, viewGroup, false);
        return new TextViewHolder(inflate);
    }
}
