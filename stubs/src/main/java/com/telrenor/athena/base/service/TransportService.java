/*
 * Stand-in for the base library that the client services were written against (not served by any
 * registry): real HTTP through Spring's RestTemplate and Jackson, with only the overloads that the
 * built code calls.
 */
package com.telrenor.athena.base.service;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.telrenor.athena.base.common.Protocol;
import com.telrenor.athena.base.exception.TransportErrorCodes;
import com.telrenor.athena.base.exception.TransportException;

import java.io.IOException;
import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.core.ParameterizedTypeReference;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.stereotype.Service;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.util.UriComponentsBuilder;

@Service
public class TransportService {

    private final RestTemplate restTemplate = new RestTemplate();

    public TransportService() {
        ObjectMapper mapper = new ObjectMapper()
                .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
        restTemplate.getMessageConverters().removeIf(c -> c instanceof MappingJackson2HttpMessageConverter);
        restTemplate.getMessageConverters().add(new MappingJackson2HttpMessageConverter(mapper));
    }

    /**
     * Nothing to keep: a key is only a label, and every call names its full URL.
     */
    public void registerService(String url, String key) {
    }

    public <T> T executeGet(String url, Map<String, ?> params, Map<String, String> headers, Class<T> responseType,
            String key) throws TransportException {
        return exchange(url, HttpMethod.GET, null, params, headers, ParameterizedTypeReference.forType(responseType));
    }

    public <T> T executeGetGeneric(ParameterizedTypeReference<T> responseType, String url, Map<String, ?> params,
            Map<String, String> headers, String key) throws TransportException {
        return exchange(url, HttpMethod.GET, null, params, headers, responseType);
    }

    public <T> T executePost(String url, Object body, Map<String, String> headers, Class<T> responseType, String key)
            throws TransportException {
        return executePost(url, body, null, headers, responseType, key);
    }

    public <T> T executePost(String url, Object body, Map<String, ?> params, Map<String, String> headers,
            Class<T> responseType, String key) throws TransportException {
        return exchange(url, HttpMethod.POST, body, params, headers, ParameterizedTypeReference.forType(responseType));
    }

    /**
     * Sends the map as a multipart body; a MultipartFile in it goes as a file part with its name and bytes.
     */
    public <T> T executePost(String url, Map<String, ?> params, Map<String, String> headers,
            MultiValueMap<String, Object> body, ParameterizedTypeReference<T> responseType, String key)
            throws TransportException {
        MultiValueMap<String, Object> parts = new LinkedMultiValueMap<>();
        if (body != null) {
            for (Map.Entry<String, List<Object>> entry : body.entrySet()) {
                for (Object value : entry.getValue()) {
                    parts.add(entry.getKey(), value instanceof MultipartFile ? filePart((MultipartFile) value) : value);
                }
            }
        }
        return exchange(url, HttpMethod.POST, parts, params, headers, responseType);
    }

    public <T> T executePostGeneric(String url, Object body, Map<String, ?> params, Map<String, String> headers,
            ParameterizedTypeReference<T> responseType, Protocol protocol, String key) throws TransportException {
        return exchange(url, HttpMethod.POST, body, params, headers, responseType);
    }

    public <T> T executePutGeneric(String url, Object body, Map<String, ?> params, Map<String, String> headers,
            ParameterizedTypeReference<T> responseType, String key) throws TransportException {
        return exchange(url, HttpMethod.PUT, body, params, headers, responseType);
    }

    public <T> T executeDelete(String url, Map<String, ?> params, Map<String, String> headers, Class<T> responseType)
            throws TransportException {
        return exchange(url, HttpMethod.DELETE, null, params, headers, ParameterizedTypeReference.forType(responseType));
    }

    private <T> T exchange(String url, HttpMethod method, Object body, Map<String, ?> params,
            Map<String, String> headers, ParameterizedTypeReference<T> responseType) throws TransportException {
        try {
            return restTemplate.exchange(uri(url, params), method, new HttpEntity<>(body, httpHeaders(headers, body)),
                    responseType).getBody();
        } catch (RestClientException | IllegalArgumentException e) {
            throw new TransportException(e.getMessage(), TransportErrorCodes.REQUEST_TYPE_ERROR_EXCEPTION);
        }
    }

    /**
     * Query values are URL-encoded; a parameter whose value is null goes as a bare key.
     */
    private static URI uri(String url, Map<String, ?> params) {
        UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url);
        Map<String, Object> values = new HashMap<>();
        if (params != null) {
            for (Map.Entry<String, ?> param : params.entrySet()) {
                if (param.getValue() == null) {
                    builder.queryParam(param.getKey());
                } else {
                    String name = "p" + values.size();
                    values.put(name, param.getValue());
                    builder.queryParam(param.getKey(), "{" + name + "}");
                }
            }
        }
        return builder.encode().buildAndExpand(values).toUri();
    }

    private static HttpHeaders httpHeaders(Map<String, String> headers, Object body) {
        HttpHeaders httpHeaders = new HttpHeaders();
        if (headers != null) {
            headers.forEach((name, value) -> {
                if (value != null) {
                    httpHeaders.add(name, value);
                }
            });
        }
        if (body instanceof MultiValueMap) {
            httpHeaders.setContentType(MediaType.MULTIPART_FORM_DATA);
        } else if (body != null) {
            httpHeaders.setContentType(MediaType.APPLICATION_JSON);
        }
        return httpHeaders;
    }

    private static ByteArrayResource filePart(MultipartFile file) throws TransportException {
        try {
            return new ByteArrayResource(file.getBytes()) {
                @Override
                public String getFilename() {
                    return file.getOriginalFilename();
                }
            };
        } catch (IOException e) {
            throw new TransportException(e.getMessage(), TransportErrorCodes.INPUT_MISSING);
        }
    }
}
