/*
 * Pins the ID-number, mobile, code and trade-password checks spread over several helper classes,
 * including the messages they return.
 */
package com.evlavo.lib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ValidatorsTest {

    @Test
    public void checksIdNumbersByTheirCheckCharacter() {
        // A lowercase x is accepted as the check character; the same digits ending in 1 fail.
        assertTrue(Validators.validateIdNumber("11010519491231002x").isValid());
        assertFalse(Validators.validateIdNumber("110105194912310021").isValid());
        String generated = IdNoGenerator.generate();
        // The generated number is passed as the assertion message, so a failure prints it.
        assertTrue(generated, IdCardUtils.parse(generated).isValid());
        assertNull(ValidationUtils.checkIdCard("110105194912310021", false));
        // With false the invalid number gets no message back; with true it gets one.
        assertNotNull(ValidationUtils.checkIdCard("110105194912310021", true));
    }

    @Test
    public void checksMobilesAndCodesWithMessages() {
        assertNull(ValidationUtils.checkMobile("13800138000"));
        assertEquals("请输入手机号码", ValidationUtils.checkPhone(""));
        assertEquals("请输入正确的手机号码", Validator.checkMobile("23800138000").getMessage());
        assertTrue(CodeValidator.checkCode("123456").isValid());
        // Spaces and dashes are stripped from the account number.
        assertEquals("13800138000", ValidationUtils.checkAccountNo("138 0013-8000"));
        assertEquals(0, ValidationUtils.checkLength("abcd", 1, 3));
        assertEquals(-1, ValidationUtils.checkLength("ab", 1, 3));
    }

    @Test
    public void refusesWeakTradePasswords() {
        assertFalse(TradePwdUtils.check("111111").isValid());
        assertFalse(PasswordUtils.check("654321").isValid());
        // Repeated digits and a descending run fail; 135790 is neither, so it passes.
        assertTrue(PasswordUtils.check("135790").isValid());
        // "194912" is digits 7 to 12 of the ID number, so it is refused.
        assertEquals("交易密码不能为证件号码的一部分", ValidationUtils.validatePassword("194912", "11010519491231002X", 0));
        assertFalse(PasswordRules.validate("abcdef").isValid());
        assertTrue(PasswordRules.validate("abc123").isValid());
    }
}
