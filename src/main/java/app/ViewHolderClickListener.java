package app;

import android.view.View;

import com.meldalio.oneapp.setting.components.legaldocumentslist.adapter.LegalDocumentsListAdapter;

/**
 * A click on a legal document row: the adapter emits the document its holder shows.
 */
public class ViewHolderClickListener implements View.OnClickListener {
    private final LegalDocumentsListAdapter.ViewHolder holder;
    private final LegalDocumentsListAdapter adapter;

    public ViewHolderClickListener(LegalDocumentsListAdapter.ViewHolder holder, LegalDocumentsListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        LegalDocumentsListAdapter.ViewHolder.dispatchClick(holder, adapter);
    }
}
