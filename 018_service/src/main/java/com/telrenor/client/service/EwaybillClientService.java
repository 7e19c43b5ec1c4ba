/*
 * Declares one operation that points a client at a web service base address.
 */
package com.telrenor.client.service;

public interface EwaybillClientService {

    void registerWebServiceUrl(String webServiceUrl, String client);

}
