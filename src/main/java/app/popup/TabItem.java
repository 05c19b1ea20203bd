package app.popup;

/**
 * One row of the tool popup: its icon's drawable id and its label.
 */
public class TabItem {

    /**
     * The only constructor always overwrites this -1 default.
     */
    public int icon = -1;

    public String label;

    public TabItem(int icon, String label) {
        this.icon  = icon;
        this.label  = label;
    }

}
