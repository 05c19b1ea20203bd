package app.popup;

/**
 * Entry.
 */
public class TabItem {

    /**
     * The only constructor always overwrites this -1 default.
     */
    public int index = -1;

    public String label;

    public TabItem(int index, String label) {
        this.index  = index;
        this.label  = label;
    }

}
