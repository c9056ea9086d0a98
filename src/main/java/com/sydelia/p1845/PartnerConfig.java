/*
 * Holds RSA key strings as constants; its comment names them the SDK's private key and the UPAY
 * public key.
 */
package com.sydelia.p1845;

public interface PartnerConfig {

	//SDK所用的RSA私钥, UPAY对应的RSA公钥
	String RSA_PRIVATE = "YOUR_RSA_PRIVATE_KEY";
	String RSA_UPAY_PUBLIC = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDsqc+r3jhbexbu56vQuFdDVt+O18lQzgkvd62E5bkrQqoWOqC+yx+I4XwolQOpZrsvP/DTOxGhIUI3PNOcrdz8bjwrStqDQwzNVhLTJOaN+ML5izRmVRrm1WklM2+fIsILA6sK/dRoBw2yI+Xb3yXz7Cw3gy3A9VN0OeHJLqgWlwIDAQAB";
}
