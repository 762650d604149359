/*
 * Adapts a list of legal documents to RecyclerView rows that show each title, with a divider under
 * every row except the last. Each row gets a debounced listener that wraps a
 * ViewHolderClickListener. dispatchClick forwards a holder's current document to
 * emitDocumentClick, which pushes it into a PublishSubject. getDocumentClicks exposes that subject
 * to subscribers.
 */
package com.meldalio.oneapp.setting.components.legaldocumentslist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldalio.oneapp.cmsinterface.settings.cms.ILegalDocument;

import java.util.ArrayList;
import java.util.List;

import app.resources.AppResources2;
import app.resources.DebouncedClickListener;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;
import app.ViewHolderClickListener;

public final class LegalDocumentsListAdapter extends RecyclerView.Adapter {

    protected Context context;
    protected List<ILegalDocument> documents = new ArrayList<>();
    /**
     * A PublishSubject delivers only the clicks made after subscribing, so a subscriber must
     * attach before the user taps.
     */
    protected PublishSubject<ILegalDocument> documentSubject = PublishSubject.create();

    public LegalDocumentsListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    public void setItems(List<ILegalDocument> items) {
        if (items == null) {
            throw new IllegalArgumentException("Items parameter must be not null!");
        }

        // The caller's list is stored by reference, so later changes made to it appear only after
        // another notify call.
        this.documents = items;

        // This is a full refresh: every visible row is rebound from the new list.
        notifyDataSetChanged();
    }

    public Observable<ILegalDocument> getDocumentClicks() {
        return this.documentSubject;
    }

    protected final void emitDocumentClick(ILegalDocument one) {
        this.documentSubject.onNext(one);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(AppResources2.LayoutIds.itemLegalDocument, parent, false);
        return new ViewHolder(v, this);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        // The holder keeps the document it is currently bound to, so a click emits the document
        // for its current binding even after recycling.
        vh.document = documents.get(position);
        vh.mContentText.setText(vh.document.getTitle());
        // With 3 documents, positions 0 and 1 show the divider and position 2, the last, hides it.
        vh.mDivider.setVisibility((documents.size() - 1 != position) ? View.VISIBLE : View.GONE);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ILegalDocument document;

        @BindView(AppResources2.ViewIds.contentText)
        TextView mContentText;

        @BindView(AppResources2.ViewIds.divider)
        View mDivider;

        public ViewHolder(View rowView, final LegalDocumentsListAdapter adapter) {
            super(rowView);
            ButterKnife.bind(this, rowView);

            // The whole row is clickable, and DebouncedClickListener wraps the click listener with
            // an interval value of 700.
            rowView.setOnClickListener(new DebouncedClickListener(700, new ViewHolderClickListener(this, adapter)));
        }

        public static void dispatchClick(ViewHolder holder, LegalDocumentsListAdapter adapter) {
            // This emits whatever document was last bound to the holder, which is null before the
            // first bind.
            adapter.emitDocumentClick(holder.document);
        }
    }
}
