/*
 * Pairs an empty offers view and presenter, binding the view to its presenter type.
 */
package app.resources;

public final class MagentaOffersContract2
{
    public interface OffersView extends BaseView2<OffersPresenter>
    {
    }
    
    public interface OffersPresenter extends BaseView
    {
    }
}
