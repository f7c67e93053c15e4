/*
 * Recipient record returned by requestInfo: phone, locale, registration time and a public key
 * string. Service.encrypt decodes publicKey as standard Base64 and reads the bytes as an
 * X.509-encoded RSA key, so a key in any other form fails there.
 */
package com.melrinia.push.api.bean;

public class RecipientInfo {

    /**
     * Must be standard Base64 with '+' and '/', since encrypt uses the basic decoder rather than
     * the URL-safe one.
     */
    private String publicKey;

    private String phone;

    private String locale;

    /**
     * A primitive, so it is 0 when the JSON has no registrationTime.
     */
    private long registrationTime;

    public String getLocale() {
        return locale;
    }

    public String getPhone() {
        return phone;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public long getRegistrationTime() {
        return registrationTime;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public void setRegistrationTime(long registrationTime) {
        this.registrationTime = registrationTime;
    }

    @Override
    public String toString() {
        return "RecipientInfo{" +
                "publicKey='" + publicKey + '\'' +
                ", phone='" + phone + '\'' +
                ", locale='" + locale + '\'' +
                ", registrationTime=" + registrationTime +
                '}';
    }
}
