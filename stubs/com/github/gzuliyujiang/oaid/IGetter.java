/*
 * Stand-in for the OAID SDK's IGetter (com.github.gzuliyujiang.oaid, Android_CN_OAID): not
 * served by the registry. The callback that receives a device's OAID or the reason it has none.
 */
package com.github.gzuliyujiang.oaid;

public interface IGetter {

    void onOAIDGetComplete(String result);

    void onOAIDGetError(Exception error);
}
