package com.vivo.unionsdk.open;

/** Stand-in for vivo's payment SDK: an order's goods, price and ids. */
public class VivoPayInfo {

    private final String productName;
    private final int price;
    private final String appId;
    private final String cpId;
    private final String extInfo;

    public VivoPayInfo(String productName, int price, String appId, String cpId, String extInfo) {
        this.productName = productName;
        this.price = price;
        this.appId = appId;
        this.cpId = cpId;
        this.extInfo = extInfo;
    }

    @Override
    public String toString() {
        return productName + " price=" + price + " appId=" + appId + " cpId=" + cpId + " extInfo=" + extInfo;
    }
}
