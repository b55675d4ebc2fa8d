/*
 * Single callback fired when an action finishes, including when showPiggyBank refuses to proceed.
 */
package app.model;

/**
 * 操作结果回调
 */

public interface ActionCallback {
    void onComplete();
}
