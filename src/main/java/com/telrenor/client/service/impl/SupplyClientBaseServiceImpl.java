/*
 * Holds the connection settings shared by supply client implementations. registerWebServiceUrl
 * appends /api to the given base, registers that URL with the injected TransportService together
 * with INITIALS, and stores the client and credentials. Subclasses then read webUrl, clientName
 * and client, and build request headers with getAdminHeader. Registration must therefore come
 * first, or those values stay null.
 */
package com.telrenor.client.service.impl;

import com.telrenor.athena.base.enums.RequestSourceEnum;
import com.telrenor.athena.base.service.TransportService;
import com.telrenor.client.service.SupplyClientBaseService;
import com.telrenor.common.constants.SupplyClientConstants;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public abstract class SupplyClientBaseServiceImpl implements SupplyClientBaseService {
    private static final String BASE_URL = "/api";
    /**
     * Passed to registerService alongside the built URL; it is protected so subclasses can see it.
     */
    protected static final String INITIALS = "api.supply";

    protected String webUrl;
    protected String clientName;
    protected RequestSourceEnum client;
    /**
     * Kept private, so subclasses reach these credentials only through getAdminHeader.
     */
    private String user;
    private String password;

    /**
     * Set by Spring field injection. On an instance not created by the container this stays null,
     * and registerWebServiceUrl fails at registerService.
     */
    @Autowired
    protected TransportService transportService;

    @Override
    public void registerWebServiceUrl(String baseUrl, RequestSourceEnum client, String user, String password) {
        // The strings are joined as-is: a base of "svc" gives "svc/api", and a base ending in a
        // slash keeps that slash, giving "svc//api".
        this.webUrl = baseUrl + BASE_URL;
        this.transportService.registerService(webUrl, INITIALS);
        // client.name() runs after registerService. A null client therefore throws
        // NullPointerException with the URL already registered and the credentials left unset.
        this.clientName = client.name();
        this.client = client;
        this.user = user;
        this.password = password;
    }
    /**
     * Returns admin headers in the v, s, au, ap format, plus user and password.
     */
    protected Map<String, String> getAdminHeader() {
        // A capacity of 6 gives a table of 8 with a resize threshold of 6 at the default 0.75 load
        // factor, so the six puts below never trigger a resize.
        Map<String, String> headers = new HashMap<>(6);
        // toString() requires MIN_VERSION_SUPPORT to be non-null. The other values may still be
        // null before registration, and HashMap accepts null values.
        headers.put("v", SupplyClientConstants.MIN_VERSION_SUPPORT.toString());
        headers.put("s", clientName);
        // The same user and password values are sent under two keys each.
        headers.put("au", user);
        headers.put("ap", password);
        headers.put("user", user);
        headers.put("password", password);
        return headers;
    }

}
