/*
 * Starts the program once and checks the main window it shows: both blocks hold 32 hex digits,
 * typed text and key turn into character codes, each Vygenerovat refills only its own block, and
 * Zamiesat moves cells without changing their bytes. All tests share one window, so tests that
 * compare contents type their own text first. One test fills the animation queue from the test
 * thread to check the loop keeps running while it removes finished animations.
 */
package zenratix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Hlavne okno spustene cez Riadenie.main: start, pisanie textu a kluca, Vygenerovat, Zamiesat.
 */
public class HlavneOknoTest {
    private static Window okno;

    @BeforeClass
    public static void spusti() throws Exception {
        okno = Okna.spusti();
    }

    // Napise text do pola (0 Povodny text, 1 Sifrovaci kluc) a pusti klavesu
    private static void napis(int pole, String text) throws Exception {
        List<JTextField> polia = Okna.komponenty(okno, JTextField.class);
        // Sorting by y is what makes index 0 the upper field.
        polia.sort((a, b) -> a.getY() - b.getY());
        JTextField f = polia.get(pole);
        Okna.naEdt(() -> {
            f.setText(text);
            // setText fires no key event, so a KEY_RELEASED is sent to the field as if the user
            // typed.
            f.dispatchEvent(new KeyEvent(f, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_A, 'a'));
        });
    }

    private static String[] bajty(String blok) {
        // The lookbehind on \G splits after every second character, one string per byte; sorting
        // lets two blocks compare as the same bytes in any order.
        String[] vystup = blok.split("(?<=\\G..)");
        Arrays.sort(vystup);
        return vystup;
    }

    @Test
    public void startUkazeHlavneOknoSBlokomAKlucom() throws Exception {
        assertTrue(Okna.zEdt(okno::isShowing));
        assertTrue(Okna.blok(okno, Okna.DATA).matches("[0-9A-F]{32}"));
        assertTrue(Okna.blok(okno, Okna.KLUC).matches("[0-9A-F]{32}"));
    }

    @Test
    public void animacnaSluckaBeziDalejPriPridavaniZInehoVlakna() throws Exception {
        // Ako Automat: animacie pribudaju mimo animacneho vlakna, kym slucka odstranuje skoncene
        JLabel l = new JLabel();
        // For three seconds, fifty animations are added per round with a 1 ms pause, all from the
        // test thread.
        long koniec = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < koniec) {
            // Every animation targets the same label and end point, so once the loop is empty the
            // label must be at (9,9) whichever finished last.
            for (int i = 0; i < 50; i++) Animovanie.pridaj(new ZmenaPozicie(l, new Point(0, 0), new Point(9, 9), 30, 0));
            Thread.sleep(1);
        }
        Okna.pockaj(() -> !Animovanie.beziAnimacia());
        assertEquals(new Point(9, 9), l.getLocation());
    }

    @Test
    public void pisaniePiseKodyZnakovVPoradiBlokuAjPoZamiesani() throws Exception {
        // The asserts read cells by screen position, so they pass only if typing fills the block
        // in order even though the cells were moved.
        Okna.klikni(okno, "Zamiešať", 0);
        Okna.klikni(okno, "Zamiešať", 1);
        Okna.pockaj(() -> !Animovanie.beziAnimacia());
        napis(0, "ABCDEFGHIJKLMNOPQ");
        napis(1, "0123456789abcdef");
        // A is 0x41, so A to P give 41 to 50; the 17th character Q has no place in the 16-byte
        // block.
        assertEquals("4142434445464748494A4B4C4D4E4F50", Okna.blok(okno, Okna.DATA));
        assertEquals("30313233343536373839616263646566", Okna.blok(okno, Okna.KLUC));
    }

    @Test
    public void vygenerovatNaplniLenSvojBlok() throws Exception {
        napis(0, "AAAAAAAAAAAAAAAA");
        napis(1, "BBBBBBBBBBBBBBBB");
        Okna.klikni(okno, "Vygenerovať", 0);
        String data = Okna.blok(okno, Okna.DATA);
        assertTrue(data.matches("[0-9A-F]{32}"));
        // Generating data must replace it while the key keeps its sixteen 0x42 bytes.
        assertNotEquals("41414141414141414141414141414141", data);
        assertEquals("42424242424242424242424242424242", Okna.blok(okno, Okna.KLUC));

        Okna.klikni(okno, "Vygenerovať", 1);
        assertNotEquals("42424242424242424242424242424242", Okna.blok(okno, Okna.KLUC));
        assertEquals(data, Okna.blok(okno, Okna.DATA));
    }

    @Test
    public void zamiesatPresunieKazduBunkuNaNoveMiestoABajtyZostanu() throws Exception {
        napis(0, "ABCDEFGHIJKLMNOP");
        String pred = Okna.blok(okno, Okna.DATA);
        Okna.klikni(okno, "Zamiešať", 0);
        // Bunky presuva az animacna slucka spustena v main
        Okna.pockaj(() -> !Animovanie.beziAnimacia());
        String po = Okna.blok(okno, Okna.DATA);
        // The shuffle must change the order but keep the same bytes, compared sorted.
        assertNotEquals(pred, po);
        assertTrue(Arrays.equals(bajty(pred), bajty(po)));

        // Data cells are found by background colour; their places must equal the sixteen positions
        // zisti_poziciu gives for i 0 to 15 with second argument 0, so no cell is left between
        // places or two share one.
        Set<Point> miesta = new HashSet<>();
        for (JLabel l : Okna.komponenty(okno, JLabel.class))
            if (Okna.DATA.equals(l.getBackground())) miesta.add(l.getLocation());
        Set<Point> mriezka = new HashSet<>();
        for (int i = 0; i < 16; i++) mriezka.add(Funkcie.zisti_poziciu(i, 0));
        assertEquals(mriezka, miesta);
    }
}
