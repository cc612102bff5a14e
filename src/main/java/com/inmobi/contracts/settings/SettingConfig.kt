/*
 * Gives the address, subject and body of the support email.
 */
package com.inmobi.contracts.settings

/**
 * What the support email is made of.
 */
interface SettingConfig {
    val supportMail: String
    val supportEmailSubject: String
    val supportEmailBody: String
}
