/*
 * Receives the outcome of a WeChat share: failure, cancel or success.
 */
package com.veldalin.garage.share.wx;

public interface IWXCallback {

	void onFailure(Exception e);

	void onCancel();

	void onSuccess();
}
