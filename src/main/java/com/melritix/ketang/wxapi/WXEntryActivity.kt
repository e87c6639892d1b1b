/*
 * Activity that adds nothing to the inherited WXCallbackActivity behaviour.
 */
package com.melritix.ketang.wxapi

import com.umeng.socialize.weixin.view.WXCallbackActivity

class WXEntryActivity :WXCallbackActivity(){
}
