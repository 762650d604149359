package app.resources;

import java.util.List;

import app.resources.nco;

/**
 * Stateless, so the single INSTANCE can be shared; no presenter is involved.
 */
final class ListMapper implements nco {
    public static final ListMapper INSTANCE = new ListMapper();

    public ListMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return TopUpPresenterImpl.access$6500((List) obj);
    }
}
