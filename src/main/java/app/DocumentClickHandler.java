package app;

import com.meldalio.oneapp.cmsinterface.settings.cms.ILegalDocument;
import com.meldalio.oneapp.setting.components.legaldocumentslist.LegalDocumentsListActivity;

import io.reactivex.functions.Consumer;

/**
 * Takes each document clicked in the legal documents list to its screen, which tracks and opens
 * it.
 */
public class DocumentClickHandler implements Consumer<ILegalDocument> {
    private final LegalDocumentsListActivity activity;

    public DocumentClickHandler(LegalDocumentsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(ILegalDocument document) {
        LegalDocumentsListActivity.trackAndOpenDocument(activity, document);
    }
}
