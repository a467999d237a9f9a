package com.pelnora.mobile110.entity.bean;

/**
 * Temporary COS upload credentials (upload/cos/auth answers this at the top level, no envelope).
 */
public class CosAuthBean {
    private Credentials credentials;
    private long startTime;
    private long expiredTime;

    public Credentials getCredentials() {
        return credentials;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    @Override
    public String toString() {
        return "CosAuthBean{startTime=" + startTime + ", expiredTime=" + expiredTime + '}';
    }

    public static class Credentials {
        private String tmpSecretId;
        private String tmpSecretKey;
        private String sessionToken;

        public String getTmpSecretId() {
            return tmpSecretId;
        }

        public String getTmpSecretKey() {
            return tmpSecretKey;
        }

        public String getSessionToken() {
            return sessionToken;
        }
    }
}
