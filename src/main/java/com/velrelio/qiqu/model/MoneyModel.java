package com.velrelio.qiqu.model;

/**
 * One withdrawal amount of the wallet grid; built locally from MyWalletModel.walletList.
 */
public class MoneyModel {

    private String money;
    /**
     * True for the picked amount. Only then is the row highlighted, and only then can it show the
     * net amount.
     */
    private boolean check;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
