/*
 * Stores the help repository and the service model stream as protected final fields for
 * subclasses; no method here reads them.
 */
package app.resources;

import com.meldalio.oneapp.serviceinterface.data.IServiceModelStream;

/**
 * Interactor of the contact view of help.
 */
public class ContactInteractor extends BaseInteractor<ContactPresenter> {
    protected final HelpAndSupportRepository repository;
    protected final IServiceModelStream serviceModelStream;

    public ContactInteractor(HelpAndSupportRepository repository, IServiceModelStream serviceModelStream) {
        this.repository = repository;
        this.serviceModelStream = serviceModelStream;
    }
}
