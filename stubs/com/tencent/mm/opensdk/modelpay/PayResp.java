// Stand-in for the WeChat OpenSDK PayResp: WeChat's answer to a pay order (errCode ERR_OK = paid).
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
}
