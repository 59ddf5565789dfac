/*
 * Checks that the Spring Boot application context starts without error.
 */
package com.epson.scannerdoc;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest
class ScannerDocApplicationTests {

    @Test
    void contextLoads() {
    }
}
