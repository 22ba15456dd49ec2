/*
 * Checks AES against two FIPS-197 known-answer vectors: round key 10 from one key, and a whole
 * block encrypted step by step. hexa and bajty convert between a 32-digit hex string and the
 * [row][column] layout AES uses, where byte i lives at row i%4, column i/4.
 */
package zenratix;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * AES-128 proti prikladom z FIPS-197 (A.1 a C.1).
 */
public class AESTest {

    // Blok [riadok][stlpec] v poradi bajtov ako hexa retazec
    static String hexa(int[][] blok) {
        StringBuilder sb = new StringBuilder();
        // Walking i as blok[i%4][i/4] reads each column top to bottom, so the string comes out in
        // byte order.
        for (int i = 0; i < 16; i++) sb.append(Funkcie.toHex(blok[i % 4][i / 4]));
        return sb.toString();
    }

    static int[] bajty(String hexa) {
        int[] vystup = new int[16];
        // Takes two digits per byte; input shorter than 32 characters makes substring throw.
        for (int i = 0; i < 16; i++) vystup[i] = Integer.parseInt(hexa.substring(2 * i, 2 * i + 2), 16);
        return vystup;
    }

    @Test
    public void roundKey10ASifrovanieBlokuPodlaFips197() {
        AES aes = new AES();
        aes.setKey(bajty("2b7e151628aed2a6abf7158809cf4f3c"));
        // keySchedule reads round key 0, so setKey must come first.
        aes.keySchedule();
        assertEquals("D014F9A8C9EE2589E13F0CC8B6630CA6", hexa(aes.vratRoundKeye()[10]));

        aes = new AES();
        aes.setPlain(bajty("00112233445566778899aabbccddeeff"));
        aes.setKey(bajty("000102030405060708090a0b0c0d0e0f"));
        aes.keySchedule();
        // Round 0 is only AddRoundKey, rounds 1 to 9 use all four steps, and round 10 leaves out
        // mixColumns.
        aes.addRoundKey(0);
        for (int r = 1; r < 10; r++) {
            aes.subByte();
            aes.shiftRows();
            aes.mixColumns();
            aes.addRoundKey(r);
        }
        aes.subByte();
        aes.shiftRows();
        aes.addRoundKey(10);
        assertEquals("69C4E0D86A7B0430D8CDB78070B4C55A", hexa(aes.vratPlainText()));
    }
}
