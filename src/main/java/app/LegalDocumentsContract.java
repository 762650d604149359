package app;

import com.meldalio.oneapp.cmsinterface.settings.cms.ILegalDocument;

import java.util.List;

import app.resources.BaseView2;
import app.resources.MvpPresenter;

/**
 * The legal documents screen: the documents the CMS lists, which open on a tap, above rows of
 * information about the app.
 */
public interface LegalDocumentsContract {

    interface LegalDocumentsView extends BaseView2<LegalDocumentsPresenter> {

        void showLegalDocuments(List<ILegalDocument> items);

        /**
         * Adds a row; isCheckMark shows the divider under it.
         */
        void addInfoItem(CharSequence title, String description, boolean isCheckMark);
    }

    interface LegalDocumentsPresenter extends MvpPresenter {

        void openDocument(ILegalDocument document);
    }
}
