package app.resources;

/**
 * One entry of an item list: the data it shows and how the list draws it.
 *
 * @param <T> type of the data
 */
public class BaseItem<T> {

    /**
     * Background style of the item's view.
     */
    public enum ViewStyle {
        NONE,
        WHITE
    }

    /**
     * Position of an item within its group, which decides the corners and dividers of its view.
     */
    public enum ItemState {
        SINGLE,
        FIRST,
        MIDDLE,
        LAST
    }

    private final T data;
    protected boolean enabled;
    private int layoutId;
    private int viewType;
    private ViewStyle viewStyle = ViewStyle.NONE;
    private int titleRes;
    private int subtitleRes;
    private ItemState itemState = ItemState.SINGLE;

    private ItemTypes.Type type;

    /** What the item holds, for lists that mix kinds of items. */
    public void setType(ItemTypes.Type type) {
        this.type = type;
    }

    public BaseItem(T data) {
        this(data, false);
    }

    /**
     * @param enabled whether the item reacts to clicks
     */
    public BaseItem(T data, boolean enabled) {
        this.data = data;
        this.enabled = enabled;
    }

    public T getData() {
        return data;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Layout the item's view is inflated from; 0 when the adapter decides by view type.
     */
    public int getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public ViewStyle getViewStyle() {
        return viewStyle;
    }

    public void setStyle(ViewStyle viewStyle) {
        this.viewStyle = viewStyle;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public void setTitleRes(int titleRes) {
        this.titleRes = titleRes;
    }

    public int getSubtitleRes() {
        return subtitleRes;
    }

    public void setSubtitleRes(int subtitleRes) {
        this.subtitleRes = subtitleRes;
    }

    /**
     * The row's view type: the item's layout unless a view type is set.
     */
    public int getItemType() {
        return viewType != 0 ? viewType : layoutId;
    }

    public int itemType() {
        return getItemType();
    }

    public ItemState getItemState() {
        return itemState;
    }

    public void setItemState(ItemState itemState) {
        this.itemState = itemState;
    }

    // --- HGW time rules

    /**
     * The item's data, as {@link #getData()}.
     */
    public T getValue() {
        return data;
    }

    /**
     * The row's view type, as {@link #getItemType()}.
     */
    public int getType() {
        return getItemType();
    }

    /**
     * Whether the item ends its run of items of the same type (no divider follows it).
     */
    public boolean isLast() {
        return itemState == ItemState.LAST || itemState == ItemState.SINGLE;
    }

    // --- HGW safe surfing and internet security

    private boolean dividerHidden;

    /**
     * The row's data under the name the home gateway's screens use.
     */
    public T getViewModel() {
        return data;
    }

    /**
     * True for the last row of a run of rows of the same type (or a row alone), which has no
     * divider below it.
     */
    public boolean isLastItem() {
        return itemState == ItemState.LAST || itemState == ItemState.SINGLE;
    }

    /**
     * Sets the layout the row is drawn with, which is also its type.
     */
    public void setLayoutRes(int layoutRes) {
        this.layoutId = layoutRes;
    }

    public boolean isDividerHidden() {
        return dividerHidden;
    }

    public void setDividerHidden(boolean dividerHidden) {
        this.dividerHidden = dividerHidden;
    }
    private ItemDefaults.Placement placement;
    private boolean expandable;
    private ItemDefaults.Display primaryDisplay;
    private ItemDefaults.Display secondaryDisplay;

    public void setPlacement(ItemDefaults.Placement placement) {
        this.placement = placement;
    }

    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }

    public void setPrimaryDisplay(ItemDefaults.Display primaryDisplay) {
        this.primaryDisplay = primaryDisplay;
    }

    public void setSecondaryDisplay(ItemDefaults.Display secondaryDisplay) {
        this.secondaryDisplay = secondaryDisplay;
    }
}
