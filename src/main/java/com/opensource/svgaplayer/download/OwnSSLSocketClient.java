/*
 * Builds TLS pieces that defer to the platform defaults. The default TrustManagerFactory's X509
 * trust manager is looked up once at class load and wrapped by the public X509 manager.
 * getSSLSocketFactory installs X509 into a fresh SSLContext, and getHostnameVerifier forwards each
 * hostname check to the default HttpsURLConnection verifier. None of the code here adds
 * certificate or hostname rules of its own.
 */
package com.opensource.svgaplayer.download;

import java.net.Socket;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509ExtendedTrustManager;
import javax.net.ssl.X509TrustManager;

public class OwnSSLSocketClient {

    // 系统默认的证书校验
    private static final X509TrustManager SYSTEM_TRUST_MANAGER = systemTrustManager();

    /**
     * Passing a null KeyStore makes the factory load the platform's default trust anchors. The
     * first X509TrustManager it offers is returned.
     */
    private static X509TrustManager systemTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (Exception e) {
            // Any lookup failure is rethrown unchecked. Because this runs in a static initializer,
            // the class itself then fails to load.
            throw new IllegalStateException(e);
        }
        // Reached only when the factory offers no X509 trust manager at all.
        throw new IllegalStateException("No X509TrustManager available");
    }

    /**
     * Every method forwards to SYSTEM_TRUST_MANAGER, so the accepted issuers and chain checks are
     * the platform's.
     */
    public static X509ExtendedTrustManager X509 =
            new X509ExtendedTrustManager() {

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return SYSTEM_TRUST_MANAGER.getAcceptedIssuers();
                }

                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    SYSTEM_TRUST_MANAGER.checkClientTrusted(chain, authType);
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    SYSTEM_TRUST_MANAGER.checkServerTrusted(chain, authType);
                }

                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType, Socket socket) throws CertificateException {
                    // The socket and engine overloads keep their extra context when the system
                    // manager supports it. Otherwise they fall back to the two-argument check,
                    // which ignores the socket or engine.
                    if (SYSTEM_TRUST_MANAGER instanceof X509ExtendedTrustManager) {
                        ((X509ExtendedTrustManager) SYSTEM_TRUST_MANAGER).checkClientTrusted(chain, authType, socket);
                    } else {
                        SYSTEM_TRUST_MANAGER.checkClientTrusted(chain, authType);
                    }
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType, Socket socket) throws CertificateException {
                    if (SYSTEM_TRUST_MANAGER instanceof X509ExtendedTrustManager) {
                        ((X509ExtendedTrustManager) SYSTEM_TRUST_MANAGER).checkServerTrusted(chain, authType, socket);
                    } else {
                        SYSTEM_TRUST_MANAGER.checkServerTrusted(chain, authType);
                    }
                }

                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType, SSLEngine engine) throws CertificateException {
                    if (SYSTEM_TRUST_MANAGER instanceof X509ExtendedTrustManager) {
                        ((X509ExtendedTrustManager) SYSTEM_TRUST_MANAGER).checkClientTrusted(chain, authType, engine);
                    } else {
                        SYSTEM_TRUST_MANAGER.checkClientTrusted(chain, authType);
                    }
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType, SSLEngine engine) throws CertificateException {
                    if (SYSTEM_TRUST_MANAGER instanceof X509ExtendedTrustManager) {
                        ((X509ExtendedTrustManager) SYSTEM_TRUST_MANAGER).checkServerTrusted(chain, authType, engine);
                    } else {
                        SYSTEM_TRUST_MANAGER.checkServerTrusted(chain, authType);
                    }
                }
            };

    // 使用系统默认证书校验的 SSL 工厂
    public static SSLSocketFactory getSSLSocketFactory() {
        SSLSocketFactory ssfFactory;
        try {
            // A new context is built on every call, with X509 as its only trust manager and no key
            // managers, so no client certificate is offered.
            final SSLContext sc = SSLContext.getInstance("SSL");
            sc.init(null, new TrustManager[]{X509}, new SecureRandom());
            ssfFactory = sc.getSocketFactory();
            return ssfFactory;
        } catch (Exception e) {
            // Setup errors surface as an unchecked RuntimeException that wraps the cause.
            throw new RuntimeException(e);
        }
    }


    // 使用系统默认的主机名校验
    public static HostnameVerifier getHostnameVerifier() {
        // The default verifier is fetched on every verify call, so a later change to the
        // process-wide default is picked up.
        return new HostnameVerifier() {
            @Override
            public boolean verify(String s, SSLSession sslSession) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
            }
        };
    }
}
