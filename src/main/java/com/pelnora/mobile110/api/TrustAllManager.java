/*
 * Implements X509TrustManager by passing each check to the platform's default X509 trust manager,
 * which is looked up once per instance. If no default is found, both checks throw
 * CertificateException and getAcceptedIssuers returns an empty array. In that case a socket
 * factory built on it rejects every certificate.
 */
package com.pelnora.mobile110.api;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class TrustAllManager implements X509TrustManager {

    // 使用系统默认的证书校验
    private final X509TrustManager defaultManager = findDefaultManager();

    private static X509TrustManager findDefaultManager() {
        try {
            // init with a null KeyStore loads the system's installed CA certificates.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            // The first X509TrustManager returned is used. If there is none, or the factory
            // throws, null is returned; only the exception case prints a trace.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String
            authType) throws CertificateException {
        if (defaultManager == null) {
            throw new CertificateException("No default trust manager");
        }
        defaultManager.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String
            authType) throws CertificateException {
        if (defaultManager == null) {
            throw new CertificateException("No default trust manager");
        }
        defaultManager.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return defaultManager != null ? defaultManager.getAcceptedIssuers() : new X509Certificate[0];
    }
}
