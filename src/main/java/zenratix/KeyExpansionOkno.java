/*
 * Shows one round of AES key expansion as a step-by-step animation in a fixed-size Swing window.
 * The constructor places label grids for the starting key and the next round key, a table of ten
 * four-byte Rcon columns, and hidden XOR and equals signs, all at absolute coordinates;
 * nastavHodnoty fills both key grids with hex bytes. Each call to animuj(krok) for krok 1 to 15
 * sets some labels at once and queues the rest as Animacia objects for Animovanie.pridaj. Every
 * step relies on the positions, texts and visibility left by the step before, so steps must run in
 * ascending order. Hiding the window restores the starting layout so the sequence can run again
 * from step 1.
 */
package zenratix;

import java.awt.Color;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextArea;

/**
 *
 * Okno na zobrazenie KeyExpansion-u.
 */
public class KeyExpansionOkno extends JFrame {
    /**
     * Labels of the starting key, indexed column*4 + row, so kluc[12..15] form the fourth column;
     * these labels are moved, recoloured and retexted by the animation.
     */
    private JLabel kluc[] = new JLabel[16];
    /**
     * Stationary duplicates at the same bounds as kluc, so the grid still shows the starting key
     * while a kluc label is moved away; they also supply the original text when kluc[12..15] are
     * restored after SubBytes.
     */
    private JLabel kluc_copy[] = new JLabel[16];
    /**
     * Labels of the new round key, same indexing as kluc; they stay hidden until the step that
     * produces their column.
     */
    private JLabel kluc2[] = new JLabel[16];
    /**
     * Stationary duplicates of kluc2, revealed at their home cells in steps 7, 10 and 13 so a
     * finished column stays on screen while its kluc2 labels take part in the next XOR.
     */
    private JLabel kluc2_copy[] = new JLabel[16];
    /**
     * Ten Rcon columns of four labels, index = column*4 + row; only column 0 (rcon[0..3]) is ever
     * animated.
     */
    private JLabel rcon[] = new JLabel[40];
    /**
     * Equals sign of the on-screen XOR equation; it is repositioned per step and reset on hide.
     */
    private JLabel rovnasa;
    private JLabel xor1;
    private JLabel xor2;
    /**
     * Read-only caption that each step uses for its explanatory text.
     */
    private JTextArea popis;

    /**
     * Vytvori okno a nastavi ho do zakladneho stavu.
     */
    public KeyExpansionOkno() {
        // Runs first so the frame is configured and packed before the labels are added.
        initComponents();

        // Replaces the size that pack() set in initComponents.
        setSize(525,520);
        setTitle("Key Expansion");

        Font fn = new Font("Tahoma", Font.PLAIN, 11);
        Font fn2 = new Font("Tahoma", Font.PLAIN, 32);

        // The three signs start hidden; their x positions (98, 168, 250) fit the step-4 equation
        // of key column at 60, RotWord at 130, Rcon at 200 and result at 296.
        rovnasa = new JLabel("=");
        rovnasa.setFont(fn2);
        rovnasa.setBounds(250, 230, 50, 50);
        rovnasa.setVisible(false);
        add(rovnasa);

        xor1 = new JLabel("+");
        xor1.setFont(fn2);
        xor1.setBounds(168, 230, 50, 50);
        xor1.setVisible(false);
        add(xor1);

        xor2 = new JLabel("+");
        xor2.setFont(fn2);
        xor2.setBounds(98, 230, 50, 50);
        xor2.setVisible(false);
        add(xor2);

        popis = new JTextArea("");
        popis.setBounds(20, 360, 170, 100);
        popis.setBackground(Color.red);
        popis.setOpaque(false);
        popis.setFont(new Font("Tahoma", Font.PLAIN, 13));
        popis.setLineWrap(true);
        popis.setWrapStyleWord(true);
        popis.setEditable(false);
        add(popis);

        // Each kluc label is added before its copy at identical bounds, so in Swing's painting
        // order the movable label is drawn over its stationary twin. The 0x3a text shows until
        // nastavHodnoty overwrites it.
        for(int i = 0; i < 16; i++) {
            kluc[i] = new JLabel(Funkcie.toHex(0x3a));
            kluc[i].setBorder(BorderFactory.createEtchedBorder());
            kluc[i].setHorizontalAlignment(JLabel.CENTER);
            kluc[i].setOpaque(true);
            kluc[i].setBackground(new Color(220, 220, 255));
            kluc[i].setFont(fn);
            // Index i maps to column i/4 and row i%4 in 30-pixel cells from (40, 40); for example
            // i = 13 gives column 3, row 1 at (130, 70).
            kluc[i].setBounds((i/4)*30+40, (i%4)*30+40, 30, 30);
            add(kluc[i]);

            kluc_copy[i] = new JLabel(Funkcie.toHex(0x3a));
            kluc_copy[i].setBorder(BorderFactory.createEtchedBorder());
            kluc_copy[i].setHorizontalAlignment(JLabel.CENTER);
            kluc_copy[i].setOpaque(true);
            kluc_copy[i].setBackground(new Color(220, 220, 255));
            kluc_copy[i].setFont(fn);
            kluc_copy[i].setBounds((i/4)*30+40, (i%4)*30+40, 30, 30);
            add(kluc_copy[i]);
        }

        // Only row 0 of each Rcon column holds a value, AES.rcon[i/4]; rows 1 to 3 always show
        // "00". For example, i = 8 is row 0 of column 2 and shows AES.rcon[2].
        for(int i = 0; i < 40; i++) {
            if(i % 4 == 0)
                rcon[i] = new JLabel(Funkcie.toHex(AES.rcon[i / 4]));
            else
                rcon[i] = new JLabel("00");

            rcon[i].setBorder(BorderFactory.createEtchedBorder());
            rcon[i].setHorizontalAlignment(JLabel.CENTER);
            rcon[i].setOpaque(true);
            rcon[i].setBackground(new Color(220, 255, 220));
            rcon[i].setFont(fn);
            // 26-pixel spacing with 25-pixel cells leaves a one-pixel gap; column 0 sits at x =
            // 220 and y = 350, 376, 402, 428, the values formComponentHidden restores.
            rcon[i].setBounds((i/4)*26+220, (i%4)*26+350, 25, 25);
            add(rcon[i]);
        }

        // The new key grid uses the same cell formula shifted 200 pixels right, so its home
        // columns are at x = 240, 270, 300 and 330; every label starts hidden.
        for(int i = 0; i < 16; i++) {
            kluc2[i] = new JLabel(Funkcie.toHex(0x51));
            kluc2[i].setBorder(BorderFactory.createEtchedBorder());
            kluc2[i].setHorizontalAlignment(JLabel.CENTER);
            kluc2[i].setOpaque(true);
            kluc2[i].setBackground(new Color(255, 220, 220));
            kluc2[i].setFont(fn);
            kluc2[i].setBounds((i/4)*30+240, (i%4)*30+40, 30, 30);
            kluc2[i].setVisible(false);
            add(kluc2[i]);

            kluc2_copy[i] = new JLabel(Funkcie.toHex(0x51));
            kluc2_copy[i].setBorder(BorderFactory.createEtchedBorder());
            kluc2_copy[i].setHorizontalAlignment(JLabel.CENTER);
            kluc2_copy[i].setOpaque(true);
            kluc2_copy[i].setBackground(new Color(255, 220, 220));
            kluc2_copy[i].setFont(fn);
            kluc2_copy[i].setBounds((i/4)*30+240, (i%4)*30+40, 30, 30);
            kluc2_copy[i].setVisible(false);
            add(kluc2_copy[i]);
        }
    }

    /**
     * Nastavi aktualny graficky stav komponentov na dany krok KeyExpansion-u.
     * @param krok cislo kroku
     */
    public void animuj(int krok) {
        // Collects the animations for this step; steps 5, 8, 11 and 14 only set labels directly
        // and pass an empty list, and a krok outside 1..15 changes nothing.
        ArrayList<Animacia> animacie = new ArrayList<Animacia>();

        // The fourth key column is lifted to x = 130, rows y = 200..290, to become RotWord.
        if(krok == 1) {
            popis.setText("Zoberie sa štvrtý stĺpec bloku a označí sa ako RotWord.");
            animacie.add(new ZmenaPozicie(kluc[12], kluc[12].getLocation(), new Point(130, 200), 500, 0 * 100));
            animacie.add(new ZmenaPozicie(kluc[13], kluc[13].getLocation(), new Point(130, 230), 500, 0 * 100));
            animacie.add(new ZmenaPozicie(kluc[14], kluc[14].getLocation(), new Point(130, 260), 500, 0 * 100));
            animacie.add(new ZmenaPozicie(kluc[15], kluc[15].getLocation(), new Point(130, 290), 500, 0 * 100));
        }
        else if(krok == 2) {
            popis.setText("Spraví sa cyklická rotácia bajtov v RotWorde.");
            // RotWord is rotated up by one byte: the top byte kluc[12] travels along an arc to the
            // bottom slot while kluc[13..15] each move up one slot, leaving the top-to-bottom
            // order 13, 14, 15, 12.
            animacie.add(new ZmenaPozicieOblukom(kluc[12], kluc[12].getLocation(), new Point(130, 290), -50, false, 660, 0 * 100));
            animacie.add(new ZmenaPozicie(kluc[13], kluc[13].getLocation(), new Point(130, 200), 660, 0 * 100));
            animacie.add(new ZmenaPozicie(kluc[14], kluc[14].getLocation(), new Point(130, 230), 660, 0 * 100));
            animacie.add(new ZmenaPozicie(kluc[15], kluc[15].getLocation(), new Point(130, 260), 660, 0 * 100));
        }
        else if(krok == 3) {
            popis.setText("Spraví sa subBytes substitúcia na všetkých bajtoch RotWordu.");
            // Delays of 100 to 400 recolour the bytes one at a time, from top to bottom in the
            // rotated order.
            animacie.add(new ZmenaFarby(kluc[13], kluc[13].getBackground(), new Color(255, 230, 180), 100 * 5, 1 * 100));
            animacie.add(new ZmenaFarby(kluc[14], kluc[14].getBackground(), new Color(255, 230, 180), 100 * 5, 2 * 100));
            animacie.add(new ZmenaFarby(kluc[15], kluc[15].getBackground(), new Color(255, 230, 180), 100 * 5, 3 * 100));
            animacie.add(new ZmenaFarby(kluc[12], kluc[12].getBackground(), new Color(255, 230, 180), 100 * 5, 4 * 100));

            // The substituted values are computed now from the label's current text, parsed as hex
            // and used as an index into AES.s; for example "3a" gives index 58. The text must be
            // valid hex, and running this step twice would substitute the already substituted
            // bytes again.
            animacie.add(new ZmenaTextu(kluc[13], Funkcie.toHex(AES.s[Integer.parseInt(kluc[13].getText(), 16)]), 2 * 100));
            animacie.add(new ZmenaTextu(kluc[14], Funkcie.toHex(AES.s[Integer.parseInt(kluc[14].getText(), 16)]), 3 * 100));
            animacie.add(new ZmenaTextu(kluc[15], Funkcie.toHex(AES.s[Integer.parseInt(kluc[15].getText(), 16)]), 4 * 100));
            animacie.add(new ZmenaTextu(kluc[12], Funkcie.toHex(AES.s[Integer.parseInt(kluc[12].getText(), 16)]), 5 * 100));
        }
        else if(krok == 4) {
            popis.setText("RotWord sa zoxoruje s prvým stĺpcom kľúča a príslušným stĺpcom Rconu.");
            // The first Rcon column grows to 30-pixel cells and moves to x = 200, beside RotWord
            // at 130, while key column 0 moves to x = 60, building the equation column0 + RotWord
            // + Rcon.
            animacie.add(new ZmenaRozmerov(rcon[0], rcon[0].getBounds(), new Rectangle(200, 200, 30, 30), 100 * 5, 0*100));
            animacie.add(new ZmenaRozmerov(rcon[1], rcon[1].getBounds(), new Rectangle(200, 230, 30, 30), 100 * 5, 0*100));
            animacie.add(new ZmenaRozmerov(rcon[2], rcon[2].getBounds(), new Rectangle(200, 260, 30, 30), 100 * 5, 0*100));
            animacie.add(new ZmenaRozmerov(rcon[3], rcon[3].getBounds(), new Rectangle(200, 290, 30, 30), 100 * 5, 0*100));

            animacie.add(new ZmenaPozicie(kluc[0], kluc[0].getLocation(), new Point(60, 200), 100 * 5, 0*100));
            animacie.add(new ZmenaPozicie(kluc[1], kluc[1].getLocation(), new Point(60, 230), 100 * 5, 0*100));
            animacie.add(new ZmenaPozicie(kluc[2], kluc[2].getLocation(), new Point(60, 260), 100 * 5, 0*100));
            animacie.add(new ZmenaPozicie(kluc[3], kluc[3].getLocation(), new Point(60, 290), 100 * 5, 0*100));

            // The signs use the same 500 value as the moves above; xor2 only appears in this
            // step's equation.
            animacie.add(new ZmenaViditelnosti(rovnasa, true, 100 * 5));
            animacie.add(new ZmenaViditelnosti(xor1, true, 100 * 5));
            animacie.add(new ZmenaViditelnosti(xor2, true, 100 * 5));
        }
        else if(krok == 5) {
            // The first new-key column appears at once at x = 296, to the right of the equals sign
            // at 250, as the result of the XOR.
            kluc2[0].setLocation(296, 200);
            kluc2[1].setLocation(296, 230);
            kluc2[2].setLocation(296, 260);
            kluc2[3].setLocation(296, 290);

            kluc2[0].setVisible(true);
            kluc2[1].setVisible(true);
            kluc2[2].setVisible(true);
            kluc2[3].setVisible(true);
        }
        else if(krok == 6) {
            popis.setText("Dostali sme prvý stĺpec nového podkľúča.");

            // The operands disappear, but their kluc_copy twins keep the original key visible in
            // the grid.
            kluc[0].setVisible(false);
            kluc[1].setVisible(false);
            kluc[2].setVisible(false);
            kluc[3].setVisible(false);

            kluc[12].setVisible(false);
            kluc[13].setVisible(false);
            kluc[14].setVisible(false);
            kluc[15].setVisible(false);

            // kluc[12..15] go back to their home cells with their original colour and their
            // pre-SubBytes text from kluc_copy. They stay hidden until step 13 needs the fourth
            // key column again.
            kluc[12].setLocation(130, 40);
            kluc[13].setLocation(130, 70);
            kluc[14].setLocation(130, 100);
            kluc[15].setLocation(130, 130);

            kluc[12].setBackground(new Color(220, 220, 255));
            kluc[13].setBackground(new Color(220, 220, 255));
            kluc[14].setBackground(new Color(220, 220, 255));
            kluc[15].setBackground(new Color(220, 220, 255));

            kluc[12].setText(kluc_copy[12].getText());
            kluc[13].setText(kluc_copy[13].getText());
            kluc[14].setText(kluc_copy[14].getText());
            kluc[15].setText(kluc_copy[15].getText());

            xor1.setVisible(false);
            xor2.setVisible(false);
            rovnasa.setVisible(false);


            // Shrinking to zero size removes the Rcon column from view without hiding it;
            // formComponentHidden restores its bounds.
            animacie.add(new ZmenaRozmerov(rcon[0], rcon[0].getBounds(), new Rectangle(200, 200, 0, 0), 100 * 5, 0*100));
            animacie.add(new ZmenaRozmerov(rcon[1], rcon[1].getBounds(), new Rectangle(200, 230, 0, 0), 100 * 5, 0*100));
            animacie.add(new ZmenaRozmerov(rcon[2], rcon[2].getBounds(), new Rectangle(200, 260, 0, 0), 100 * 5, 0*100));
            animacie.add(new ZmenaRozmerov(rcon[3], rcon[3].getBounds(), new Rectangle(200, 290, 0, 0), 100 * 5, 0*100));

            // The result column moves to its home cell at x = 240 (column 0 of the new key grid).
            animacie.add(new ZmenaPozicie(kluc2[0], kluc2[0].getLocation(), new Point(240, 40), 100 * 5, 0*100));
            animacie.add(new ZmenaPozicie(kluc2[1], kluc2[1].getLocation(), new Point(240, 70), 100 * 5, 0*100));
            animacie.add(new ZmenaPozicie(kluc2[2], kluc2[2].getLocation(), new Point(240, 100), 100 * 5, 0*100));
            animacie.add(new ZmenaPozicie(kluc2[3], kluc2[3].getLocation(), new Point(240, 130), 100 * 5, 0*100));
        }
        else if(krok == 7) {
            popis.setText("Spraví sa operácia XOR s druhým stĺpcom pôvodného kľúča.");

            // Revealing the copies keeps column 0 of the new key in the grid while kluc2[0..3]
            // move down into the next equation.
            kluc2_copy[0].setVisible(true);
            kluc2_copy[1].setVisible(true);
            kluc2_copy[2].setVisible(true);
            kluc2_copy[3].setVisible(true);

            // The equation now has three terms at 30-pixel-shifted places: kluc[4..7] at 70, + at
            // 108, new column 0 at 140, = at 182, result at 220 in step 8.
            xor1.setLocation(108, xor1.getY());
            rovnasa.setLocation(182, rovnasa.getY());


            animacie.add(new ZmenaPozicie(kluc2[0], kluc2[0].getLocation(), new Point(140, 200), 500, 0*100));
            animacie.add(new ZmenaPozicie(kluc2[1], kluc2[1].getLocation(), new Point(140, 230), 500, 0*100));
            animacie.add(new ZmenaPozicie(kluc2[2], kluc2[2].getLocation(), new Point(140, 260), 500, 0*100));
            animacie.add(new ZmenaPozicie(kluc2[3], kluc2[3].getLocation(), new Point(140, 290), 500, 0*100));

            animacie.add(new ZmenaPozicie(kluc[4], kluc[4].getLocation(), new Point(70, 200), 500, 0*100));
            animacie.add(new ZmenaPozicie(kluc[5], kluc[5].getLocation(), new Point(70, 230), 500, 0*100));
            animacie.add(new ZmenaPozicie(kluc[6], kluc[6].getLocation(), new Point(70, 260), 500, 0*100));
            animacie.add(new ZmenaPozicie(kluc[7], kluc[7].getLocation(), new Point(70, 290), 500, 0*100));

            animacie.add(new ZmenaViditelnosti(xor1, true, 500));
            animacie.add(new ZmenaViditelnosti(rovnasa, true, 500));
        }
        else if(krok == 8) {
            // Result of the XOR of key column 1 with new column 0, placed right of the equals sign
            // at 182.
            kluc2[4].setLocation(220, 200);
            kluc2[5].setLocation(220, 230);
            kluc2[6].setLocation(220, 260);
            kluc2[7].setLocation(220, 290);

            kluc2[4].setVisible(true);
            kluc2[5].setVisible(true);
            kluc2[6].setVisible(true);
            kluc2[7].setVisible(true);
        }
        else if(krok == 9) {
            popis.setText("Tým sme dostali druhý stĺpec podkľúča.");
            kluc2[0].setVisible(false);
            kluc2[1].setVisible(false);
            kluc2[2].setVisible(false);
            kluc2[3].setVisible(false);

            kluc[4].setVisible(false);
            kluc[5].setVisible(false);
            kluc[6].setVisible(false);
            kluc[7].setVisible(false);

            xor1.setVisible(false);
            xor2.setVisible(false);
            rovnasa.setVisible(false);

            // The second new column moves home to x = 270.
            animacie.add(new ZmenaPozicie(kluc2[4], kluc2[4].getLocation(), new Point(270, 40), 500, 0*100));
            animacie.add(new ZmenaPozicie(kluc2[5], kluc2[5].getLocation(), new Point(270, 70), 500, 0*100));
            animacie.add(new ZmenaPozicie(kluc2[6], kluc2[6].getLocation(), new Point(270, 100), 500, 0*100));
            animacie.add(new ZmenaPozicie(kluc2[7], kluc2[7].getLocation(), new Point(270, 130), 500, 0*100));
        }
        else if(krok == 10) {
            popis.setText("Operáciou XOR s tretím stĺpcom pôvodného kľúča dostaneme tretí stĺpec podkľúča.");

            kluc2_copy[4].setVisible(true);
            kluc2_copy[5].setVisible(true);
            kluc2_copy[6].setVisible(true);
            kluc2_copy[7].setVisible(true);

            // The equation moves one more column right: kluc[8..11] at 100, + at 138, new column 1
            // at 170, = at 212, result at 250 in step 11.
            xor1.setLocation(138, xor1.getY());
            rovnasa.setLocation(212, rovnasa.getY());


            animacie.add(new ZmenaPozicie(kluc2[4], kluc2[4].getLocation(), new Point(270, 200), 500, 0*100));
            animacie.add(new ZmenaPozicie(kluc2[5], kluc2[5].getLocation(), new Point(270, 230), 500, 0*100));
            animacie.add(new ZmenaPozicie(kluc2[6], kluc2[6].getLocation(), new Point(270, 260), 500, 0*100));
            animacie.add(new ZmenaPozicie(kluc2[7], kluc2[7].getLocation(), new Point(270, 290), 500, 0*100));

            // A second move chained after the first; its start point is given directly because
            // getLocation() would return the home cell, where the label still is when this list is
            // built. The 5 * 100 equals the 500 of the first move.
            animacie.add(new ZmenaPozicie(kluc2[4], new Point(270, 200), new Point(170, 200), 500, 5 * 100));
            animacie.add(new ZmenaPozicie(kluc2[5], new Point(270, 230), new Point(170, 230), 500, 5 * 100));
            animacie.add(new ZmenaPozicie(kluc2[6], new Point(270, 260), new Point(170, 260), 500, 5 * 100));
            animacie.add(new ZmenaPozicie(kluc2[7], new Point(270, 290), new Point(170, 290), 500, 5 * 100));

            // kluc[8..11] use the same 5 * 100 value as the chained move, and the signs below use
            // 1000.
            animacie.add(new ZmenaPozicie(kluc[8], kluc[8].getLocation(), new Point(100, 200), 500, 5*100));
            animacie.add(new ZmenaPozicie(kluc[9], kluc[9].getLocation(), new Point(100, 230), 500, 5*100));
            animacie.add(new ZmenaPozicie(kluc[10], kluc[10].getLocation(), new Point(100, 260), 500, 5*100));
            animacie.add(new ZmenaPozicie(kluc[11], kluc[11].getLocation(), new Point(100, 290), 500, 5*100));

            animacie.add(new ZmenaViditelnosti(xor1, true, 1000));
            animacie.add(new ZmenaViditelnosti(rovnasa, true, 1000));
        }
        else if(krok == 11) {
            // Result of key column 2 XOR new column 1, placed at 250 beside the equals sign at
            // 212.
            kluc2[8].setLocation(250, 200);
            kluc2[9].setLocation(250, 230);
            kluc2[10].setLocation(250, 260);
            kluc2[11].setLocation(250, 290);

            kluc2[8].setVisible(true);
            kluc2[9].setVisible(true);
            kluc2[10].setVisible(true);
            kluc2[11].setVisible(true);
        }
        else if(krok == 12) {
            // Clears the operands and signs; the copies revealed in step 10 keep column 1 of the
            // new key on screen.
            kluc2[4].setVisible(false);
            kluc2[5].setVisible(false);
            kluc2[6].setVisible(false);
            kluc2[7].setVisible(false);

            kluc[8].setVisible(false);
            kluc[9].setVisible(false);
            kluc[10].setVisible(false);
            kluc[11].setVisible(false);

            xor1.setVisible(false);
            xor2.setVisible(false);
            rovnasa.setVisible(false);

            // The third new column moves home to x = 300.
            animacie.add(new ZmenaPozicie(kluc2[8], kluc2[8].getLocation(), new Point(300, 40), 500, 0*100));
            animacie.add(new ZmenaPozicie(kluc2[9], kluc2[9].getLocation(), new Point(300, 70), 500, 0*100));
            animacie.add(new ZmenaPozicie(kluc2[10], kluc2[10].getLocation(), new Point(300, 100), 500, 0*100));
            animacie.add(new ZmenaPozicie(kluc2[11], kluc2[11].getLocation(), new Point(300, 130), 500, 0*100));
        }
        else if(krok == 13) {
            popis.setText("Na záver ešte posledný XOR štvrtého stĺpca pôvodného kľúča a tretieho stĺpca podkľúča.");

            kluc2_copy[8].setVisible(true);
            kluc2_copy[9].setVisible(true);
            kluc2_copy[10].setVisible(true);
            kluc2_copy[11].setVisible(true);

            // kluc[12..15] were hidden and reset to their home cells in step 6; they are shown
            // again to serve as the last operand.
            kluc[12].setVisible(true);
            kluc[13].setVisible(true);
            kluc[14].setVisible(true);
            kluc[15].setVisible(true);


            // The last equation: kluc[12..15] at 130, + at 168, new column 2 at 200, = at 242,
            // result at 280 in step 14.
            xor1.setLocation(168, xor1.getY());
            rovnasa.setLocation(242, rovnasa.getY());


            animacie.add(new ZmenaPozicie(kluc2[8], kluc2[8].getLocation(), new Point(300, 200), 500, 0*100));
            animacie.add(new ZmenaPozicie(kluc2[9], kluc2[9].getLocation(), new Point(300, 230), 500, 0*100));
            animacie.add(new ZmenaPozicie(kluc2[10], kluc2[10].getLocation(), new Point(300, 260), 500, 0*100));
            animacie.add(new ZmenaPozicie(kluc2[11], kluc2[11].getLocation(), new Point(300, 290), 500, 0*100));

            // Same chaining as step 10: the start point is the end of the previous move, not the
            // label's current home cell.
            animacie.add(new ZmenaPozicie(kluc2[8], new Point(300, 200), new Point(200, 200), 500, 5 * 100));
            animacie.add(new ZmenaPozicie(kluc2[9], new Point(300, 230), new Point(200, 230), 500, 5 * 100));
            animacie.add(new ZmenaPozicie(kluc2[10], new Point(300, 260), new Point(200, 260), 500, 5 * 100));
            animacie.add(new ZmenaPozicie(kluc2[11], new Point(300, 290), new Point(200, 290), 500, 5 * 100));

            animacie.add(new ZmenaPozicie(kluc[12], kluc[12].getLocation(), new Point(130, 200), 500, 5*100));
            animacie.add(new ZmenaPozicie(kluc[13], kluc[13].getLocation(), new Point(130, 230), 500, 5*100));
            animacie.add(new ZmenaPozicie(kluc[14], kluc[14].getLocation(), new Point(130, 260), 500, 5*100));
            animacie.add(new ZmenaPozicie(kluc[15], kluc[15].getLocation(), new Point(130, 290), 500, 5*100));

            animacie.add(new ZmenaViditelnosti(xor1, true, 1000));
            animacie.add(new ZmenaViditelnosti(rovnasa, true, 1000));
        }
        else if(krok == 14) {
            // Final result column, key column 3 XOR new column 2, placed at 280 beside the equals
            // sign at 242.
            kluc2[12].setLocation(280, 200);
            kluc2[13].setLocation(280, 230);
            kluc2[14].setLocation(280, 260);
            kluc2[15].setLocation(280, 290);

            kluc2[12].setVisible(true);
            kluc2[13].setVisible(true);
            kluc2[14].setVisible(true);
            kluc2[15].setVisible(true);
        }
        else if(krok == 15) {
            popis.setText("A nový podkľúč je vypočítaný.");

            kluc2[8].setVisible(false);
            kluc2[9].setVisible(false);
            kluc2[10].setVisible(false);
            kluc2[11].setVisible(false);

            kluc[12].setVisible(false);
            kluc[13].setVisible(false);
            kluc[14].setVisible(false);
            kluc[15].setVisible(false);

            xor1.setVisible(false);
            xor2.setVisible(false);
            rovnasa.setVisible(false);

            // The fourth new column moves home to x = 330. kluc2[12..15] have no revealed copies,
            // so these labels themselves complete the grid.
            animacie.add(new ZmenaPozicie(kluc2[12], kluc2[12].getLocation(), new Point(330, 40), 500, 0*100));
            animacie.add(new ZmenaPozicie(kluc2[13], kluc2[13].getLocation(), new Point(330, 70), 500, 0*100));
            animacie.add(new ZmenaPozicie(kluc2[14], kluc2[14].getLocation(), new Point(330, 100), 500, 0*100));
            animacie.add(new ZmenaPozicie(kluc2[15], kluc2[15].getLocation(), new Point(330, 130), 500, 0*100));
        }

        // The whole step's list is handed over in one call; this method does not wait for it.
        Animovanie.pridaj(animacie);
    }

    /**
     * Nastavi nove hodnoty komponentom v okne.
     *
     * @param roundKey0 pociatocny kluc
     * @param roundKey1 podkluc vypocitany z roundKey0
     */
    public void nastavHodnoty(int roundKey0[][], int roundKey1[][]) {
        // roundKey0[i][j] is read as row i, column j and lands in label i + j*4; for example
        // [1][3] goes to label 13 at (130, 70). Both arrays must be at least 4x4. The same text
        // goes to each label and its copy, so later restores from the copies give these values.
        for(int i = 0; i < 4; i++) {
            for(int j = 0; j < 4; j++) {
                kluc[i+j*4].setText(Funkcie.toHex(roundKey0[i][j]));
                kluc_copy[i+j*4].setText(Funkcie.toHex(roundKey0[i][j]));

                kluc2[i+j*4].setText(Funkcie.toHex(roundKey1[i][j]));
                kluc2_copy[i+j*4].setText(Funkcie.toHex(roundKey1[i][j]));
            }
        }
    }

    private void initComponents() {

        // Closing only hides the frame, which fires componentHidden and resets the animation state
        // instead of disposing the window.
        setDefaultCloseOperation(javax.swing.WindowConstants.HIDE_ON_CLOSE);
        setResizable(false);
        addComponentListener(new ComponentAdapter() {
            public void componentHidden(ComponentEvent evt) {
                formComponentHidden(evt);
            }
        });

        // The layout only declares empty gaps of 400 by 300; the labels added later are placed by
        // their own setBounds calls.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 400, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 300, Short.MAX_VALUE)
        );
        pack();
    }

    /**
     * Returns every label to the positions, colours and visibility the constructor gave them. The
     * cell formulas match the constructor's, so changing one means changing both.
     */
    private void formComponentHidden(ComponentEvent evt) {
        for(int i = 0; i < 16; i++) {
            kluc2[i].setVisible(false);
            kluc2_copy[i].setVisible(false);
            kluc[i].setVisible(true);
            kluc[i].setBackground(new Color(220, 220, 255));
            kluc_copy[i].setVisible(true);
            kluc[i].setLocation((i/4)*30+40, (i%4)*30+40);
            kluc2[i].setLocation((i/4)*30+240, (i%4)*30+40);
            kluc2_copy[i].setLocation((i/4)*30+240, (i%4)*30+40);
        }
        // Only kluc[12..15] need their text restored because step 3 is the only place any label
        // text is replaced.
        kluc[12].setText(kluc_copy[12].getText());
        kluc[13].setText(kluc_copy[13].getText());
        kluc[14].setText(kluc_copy[14].getText());
        kluc[15].setText(kluc_copy[15].getText());

        // Only rcon[0..3] are moved or resized by animuj; these bounds repeat the constructor
        // formula for column 0.
        rcon[0].setBounds(220, 350, 25, 25);
        rcon[1].setBounds(220, 376, 25, 25);
        rcon[2].setBounds(220, 402, 25, 25);
        rcon[3].setBounds(220, 428, 25, 25);

        rovnasa.setVisible(false);
        xor1.setVisible(false);
        xor2.setVisible(false);

        // Steps 7, 10 and 13 moved the signs, so their starting bounds are set again here as well
        // as hiding them.
        rovnasa.setBounds(250, 230, 50, 50);
        xor1.setBounds(168, 230, 50, 50);
        xor2.setBounds(98, 230, 50, 50);

        popis.setText("");
    }

}
