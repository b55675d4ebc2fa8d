package com.velrelio.qiqu.model;

import java.util.List;

/**
 * Withdrawal options from /app/wallet; walletList holds the amounts as strings and cashType is
 * sent back unchanged with putForwardCash.
 */
public class MyWalletModel {

    /**
     * The amounts stay strings, so each is shown as the server wrote it (0.3, 2, 5). Null when
     * missing.
     */
    private List<String> walletList;
    private double serviceChargeRate;
    /**
     * Not interpreted here. Only the received value is sent back.
     */
    private int cashType;

    public List<String> getWalletList() {
        return walletList;
    }

    public void setWalletList(List<String> walletList) {
        this.walletList = walletList;
    }

    public double getServiceChargeRate() {
        return serviceChargeRate;
    }

    public void setServiceChargeRate(double serviceChargeRate) {
        this.serviceChargeRate = serviceChargeRate;
    }

    public int getCashType() {
        return cashType;
    }

    public void setCashType(int cashType) {
        this.cashType = cashType;
    }
}
