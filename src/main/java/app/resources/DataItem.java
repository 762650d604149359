package app.resources;

/**
 * A row that carries one piece of data, drawn with the layout set on it.
 */
public class DataItem<T> extends BaseItem<T> {

    public DataItem(T data) {
        super(data);
    }
}
