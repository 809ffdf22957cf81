package com.jalvolio.two.teleprompter.loginAndVip.model;

/** One VIP plan: name, price and original price in whole yuan. */
public class VipGoodsModel {
    private String productName;
    private String productPrice;
    private String productOriginalPrice;

    public String getProductName() { return productName; }
    public String getProductPrice() { return productPrice; }
    public String getProductOriginalPrice() { return productOriginalPrice; }
}
