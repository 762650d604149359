/*
 * List item holding one string, tagged ViewType.TEXT at construction.
 */
package app.resources;

public final class TextItemViewModel extends BaseItem<String> {
    public TextItemViewModel(String item) {
        super(item, true);
        setViewType(ViewType.TEXT);
    }
}
