/*
 * Boots the Spring application context from this class, scanning its package and subpackages for
 * components.
 */
package com.epson.scannerdoc;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class ScannerDocApplication {

	public static void main(String[] args) {
		SpringApplication.run(ScannerDocApplication.class, args);
	}
}
