package app.ads.scan.tools.model;

/**
 * One host found by the LAN scan: the text shown for it and its type.
 */
public class HostItem {
    public String text;
    public int type;

    public HostItem(String text, int type) {
        this.text = text;
        this.type = type;
    }
}
