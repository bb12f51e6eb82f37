package com.calrezo.bean;

/** act=member_withdraw&op=method_check, as the withdraw screen reads it: the chosen method. */
public class TXGetTypeBean extends MethodCheckBean {
}
