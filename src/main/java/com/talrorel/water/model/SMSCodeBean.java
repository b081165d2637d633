/*
 * Response type that adds nothing to the status and message it inherits from BaseReturnBean.
 */
package com.talrorel.water.model;

import com.talrorel.water.model.returnbean.BaseReturnBean;

public class SMSCodeBean extends BaseReturnBean {
}
