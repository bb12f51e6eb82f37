package com.calrezo.bean;

/** The password recovery's answer; ForgetActivity only holds a field of this type and reads nothing of it. */
public class LoginForgetBean {
}
