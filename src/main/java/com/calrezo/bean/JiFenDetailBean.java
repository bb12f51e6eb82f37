package com.calrezo.bean;

/** act=member_signin&op=points_list: a page of the member's points ledger, in the sign-in journal's shape. */
public class JiFenDetailBean extends SignJournalBean {
}
