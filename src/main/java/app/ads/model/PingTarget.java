package app.ads.model;

/**
 * One host of a ping list: its shown name, the host that is pinged and the delay text shown
 * beside it ("..." until a reply comes).
 */
public class PingTarget {
    public String name;
    public String host;
    public String delayText;

    public PingTarget(String name, String host, String delayText) {
        this.name = name;
        this.host = host;
        this.delayText = delayText;
    }
}
