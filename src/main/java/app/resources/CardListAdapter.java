package app.resources;

/**
 * The rows of a call list card.
 */
public class CardListAdapter extends ItemListAdapter {

    public CardListAdapter(BaseItemAdapter itemAdapter) {
        super(itemAdapter);
    }
}
