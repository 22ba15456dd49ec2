/*
 * Shows the main window where the user prepares the 16-byte data block and the 16-byte key for the
 * AES visualization, each as a 4×4 grid of hex labels. The label texts hold the working values.
 * The generate buttons, the two text fields and editujBlok all write to them, and spusti reads
 * them back into int arrays for Riadenie.zacniAnimaciu. Each grid has a permutation list that maps
 * a label index to the logical byte position that label shows. The shuffle buttons replace that
 * list and animate the labels to their new spots, and every transfer between labels and logical
 * order goes through the list.
 */
package zenratix;

import java.awt.Color;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class HlavneOkno extends JFrame {
    /**
     * Label i shows the logical byte named by entry i of the matching permutation list, which is
     * not necessarily byte i.
     */
    private JLabel[] plain = new JLabel[16];
    private JLabel[] key = new JLabel[16];
    /**
     * Filled by the constructor and the generate buttons, but spusti reads the label texts, not
     * these arrays, so after typing or editing they can differ from what is shown.
     */
    private int[] plainText = new int[16];
    private int[] kluc = new int[16];
    /**
     * Entry i is the logical byte position shown by label i. The list starts as the identity
     * 0..15, so label i shows byte i until a shuffle.
     */
    private ArrayList<Integer> permutacia_textu = new ArrayList<>();
    private ArrayList<Integer> permutacia_kluca = new ArrayList<>();
    
    // Premennne pre grafiku
    private JLabel blok_dat_label;
    private JButton editovatKluc;
    private JButton editovatText;
    private JTextField jTextField1;
    private JTextField jTextField2;
    private JLabel kluc_label;
    private JLabel povodny_text_label;
    private JLabel sif_kluc_label;
    private JButton spusti;
    private JButton vygenerovatKluc;
    private JButton vygenerovatText;
    private JButton zamiesatKluc;
    private JButton zamiesatText;

    // Pomocna funkcia na vypisanie cisel v hexadecimalnom formate
    private String toHex(int n)
    {
        // For n in 0..255, setting bit 8 forces a three-digit hex string, and dropping its first
        // digit leaves a zero-padded two-digit result: n = 10 gives 266 = 0x10A, then "10a", then
        // "0A".
        return Integer.toHexString(256 | n).substring(1).toUpperCase();
    }
    
    public HlavneOkno() {
        initComponents();
        
        // initComponents ends with pack(), which under the null layout does not give the intended
        // size, so the size is set here afterwards. Halving the leftover width and height that
        // Funkcie reports centres the window: for example, 1920 gives x = (1920 - 650) / 2 = 635.
        this.setBounds((Funkcie.screenWidth()-650)/2, (Funkcie.screenHeight()-430)/2, 650, 430);
        
        // Vytvorenie pociatocnych permutacii, ktore zatial zostavaju rovnake
        for(int i = 0; i < 16; i++)
        {
            permutacia_textu.add(i);
            permutacia_kluca.add(i);
        }
        
        // Vytvorenie nahodneho textu a kluca
        for(int i = 0; i < plainText.length; i++)
        {
            // Truncating Math.random()*256 gives 0..255, one byte per entry.
            plainText[i] = (int)(Math.random()*256);
            kluc[i] = (int)(Math.random()*256);
        }
        
        // Vytvorenie labelov
        Font font = new Font("Tahoma", Font.PLAIN, 11);
        
        // Labely pre povodny text
        int[] pr_plain = {0x1A, 0x78, 0x6F, 0x20, 0x4F, 0x6E, 0x65, 0x20, 0x4E, 0x69, 0x6E, 0x65, 0x20, 0x54, 0x77, 0x6F};
        // The labels start with the fixed pr_plain bytes rather than with plainText, and from here
        // on the label text is the block's value.
        for(int i = 0; i < 16; i++)
        {
            plain[i] = new JLabel(toHex(pr_plain[i]));
            plain[i].setBorder(BorderFactory.createEtchedBorder());
            plain[i].setHorizontalAlignment(JLabel.CENTER);
            plain[i].setOpaque(true);
            plain[i].setBackground(new Color(220, 220, 255));
            plain[i].setFont(font);
            // Placement is column-major: i/4 picks the column and i%4 the row, on a 46-pixel pitch
            // for 45-pixel cells. For example, i = 6 sits in column 1, row 2, at (168, 202).
            plain[i].setBounds((i/4)*46+122, (i%4)*46+110, 45, 45);
            this.add(plain[i]);
        }
        
        // Labely pre sifrovaci kluc
        int[] pr_key = {0x54, 0x68, 0x61, 0x7A, 0x73, 0x20, 0x6D, 0x79, 0x20, 0x4B, 0x75, 0x6E, 0x67, 0x20, 0x46, 0x75};
        for(int i = 0; i < 16; i++)
        {
            key[i] = new JLabel(toHex(pr_key[i]));
            key[i].setBorder(BorderFactory.createEtchedBorder());
            key[i].setHorizontalAlignment(JLabel.CENTER);
            key[i].setOpaque(true);
            key[i].setBackground(new Color(255, 220, 220));
            key[i].setFont(font);
            // Uses the same column-major layout as the data grid, shifted right to x = 340.
            key[i].setBounds((i/4)*46+340, (i%4)*46+110, 45, 45);
            this.add(key[i]);
        }
    }
    
    /**
     * Prepise blok dat/kluca hodnotami zo vstupneho pola
     */
    public void editujBlok(String[] hodnoty, boolean editovatKluc)
    {
        // hodnoty is in logical order, and label i takes hodnoty[permutation.get(i)]. This is the
        // inverse of how the edit handlers build their array, so a round trip puts each value back
        // on its own label. hodnoty needs at least 16 entries, and since spusti parses every label
        // with radix 16, any non-hex text here makes it throw NumberFormatException.
        if(editovatKluc) {
            int i = 0;
            for(Integer index: permutacia_kluca)
            {
                key[i].setText(hodnoty[index]);
                i++;
            }
        } else {
            
            int i = 0;
            for(Integer index: permutacia_textu)
            {
                plain[i].setText(hodnoty[index]);
                i++;
            }
        }
    }
    
    // Graficke rozhranie
    private void initComponents() {
        vygenerovatText = new JButton();
        povodny_text_label = new JLabel();
        sif_kluc_label = new JLabel();
        jTextField1 = new JTextField();
        jTextField2 = new JTextField();
        vygenerovatKluc = new JButton();
        editovatKluc = new JButton();
        blok_dat_label = new JLabel();
        kluc_label = new JLabel();
        spusti = new JButton();
        zamiesatText = new JButton();
        editovatText = new JButton();
        zamiesatKluc = new JButton();

        // Closing the main window exits the application. Because the layout is null, every
        // component needs its own setBounds.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Vizualizácia AES");
        setResizable(false);
        getContentPane().setLayout(null);

        vygenerovatText.setLabel("Vygenerovať");
        vygenerovatText.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                vygenerovatTextActionPerformed(evt);
            }
        });
        getContentPane().add(vygenerovatText);
        vygenerovatText.setBounds(10, 113, 100, 36);

        povodny_text_label.setText("Pôvodný text: ");
        getContentPane().add(povodny_text_label);
        povodny_text_label.setBounds(10, 14, 100, 14);

        sif_kluc_label.setText("Šifrovací kľúč");
        getContentPane().add(sif_kluc_label);
        sif_kluc_label.setBounds(10, 45, 100, 14);

        // keyReleased fires after the typed character is already in the field, so the handler
        // reads the updated text.
        jTextField1.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                jTextField1KeyReleased(evt);
            }
        });
        getContentPane().add(jTextField1);
        jTextField1.setBounds(110, 10, 214, 20);

        jTextField2.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                jTextField2KeyReleased(evt);
            }
        });
        getContentPane().add(jTextField2);
        jTextField2.setBounds(110, 40, 214, 20);

        vygenerovatKluc.setLabel("Vygenerovať");
        vygenerovatKluc.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                vygenerovatKlucActionPerformed(evt);
            }
        });
        getContentPane().add(vygenerovatKluc);
        vygenerovatKluc.setBounds(533, 113, 100, 36);

        editovatKluc.setText("Upraviť");
        editovatKluc.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                editovatKlucActionPerformed(evt);
            }
        });
        getContentPane().add(editovatKluc);
        editovatKluc.setBounds(533, 221, 100, 36);

        blok_dat_label.setFont(new Font("Tahoma", Font.PLAIN, 18));
        blok_dat_label.setText("Blok dát");
        getContentPane().add(blok_dat_label);
        blok_dat_label.setBounds(179, 73, 80, 22);

        kluc_label.setFont(new Font("Tahoma", Font.PLAIN, 18));
        kluc_label.setText("Kľúč");
        getContentPane().add(kluc_label);
        kluc_label.setBounds(410, 73, 50, 22);

        spusti.setText("Spusti vizualizáciu");
        spusti.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                spustiActionPerformed(evt);
            }
        });
        getContentPane().add(spusti);
        spusti.setBounds(251, 333, 146, 42);

        zamiesatText.setText("Zamiešať");
        zamiesatText.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                zamiesatTextActionPerformed(evt);
            }
        });
        getContentPane().add(zamiesatText);
        zamiesatText.setBounds(10, 167, 100, 36);

        editovatText.setText("Upraviť");
        editovatText.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                editovatTextActionPerformed(evt);
            }
        });
        getContentPane().add(editovatText);
        editovatText.setBounds(10, 221, 100, 36);

        zamiesatKluc.setText("Zamiešať");
        zamiesatKluc.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                zamiesatKlucActionPerformed(evt);
            }
        });
        getContentPane().add(zamiesatKluc);
        zamiesatKluc.setBounds(533, 167, 100, 36);

        pack();
    }

    // Zmena hodnot v blokoch dat
    private void vygenerovatTextActionPerformed(java.awt.event.ActionEvent evt) {                                                
        // Writes by label index rather than through the permutation. Every byte is fresh and
        // random, so the order makes no difference.
        for(int i = 0; i < plainText.length; i++)
        {
            plainText[i] = (int)(Math.random()*256);
            plain[i].setText(toHex(plainText[i]));
        }
    }

    private void vygenerovatKlucActionPerformed(java.awt.event.ActionEvent evt) {                                                
        for(int i = 0; i < kluc.length; i++)
        {
            kluc[i] = (int)(Math.random()*256);
            key[i].setText(toHex(kluc[i]));
        }
    }

    private void editovatKlucActionPerformed(java.awt.event.ActionEvent evt) {                                             
        String[] hod = new String[16];
        int i = 0;
        // Gathers the key labels back into logical order: label i's text goes to
        // hod[permutacia_kluca.get(i)], so if entry 0 is 5, label 0 fills hod[5].
        for(Integer index: permutacia_kluca)
        {
            hod[index] = key[i].getText();
            i++;
        }
        
        // Riadenie.otvorEditaciu gets the key in logical order, and true marks it as the key grid,
        // matching the flag editujBlok takes.
        Riadenie.otvorEditaciu(hod, true);
    }

    // Prepisanie bloku dat podla textu v textovom poli
    private void jTextField1KeyReleased(java.awt.event.KeyEvent evt) {
        String text = jTextField1.getText();
        // Only the first 16 characters are used. A shorter text leaves the remaining labels
        // unchanged, and deleting characters does not clear them.
        for(int i = 0; i < Math.min(text.length(), 16); i++)
        {
            // indexOf(i) finds the label currently showing logical byte i, so character i lands on
            // that label wherever shuffling has moved it.
            plain[permutacia_textu.indexOf(i)].setText(Funkcie.toHex(text.codePointAt(i)));
        }
    }
    
    // Vytvorenie poli s aktualnymi hodnotami v blokoch dat a spustenie animacie AES
    private void spustiActionPerformed(java.awt.event.ActionEvent evt) {
        int[] plainPole = new int[16];
        int[] klucPole = new int[16];
        
        int i = 0;
        // Rebuilds the block in logical order with the same inverse mapping the edit handlers use.
        // Each label must hold hex text, or parseInt throws NumberFormatException.
        for(Integer index: permutacia_textu)
        {
            plainPole[index] = Integer.parseInt(plain[i].getText(), 16);
            i++;
        }
        
        i = 0;
        for(Integer index: permutacia_kluca)
        {
            klucPole[index] = Integer.parseInt(key[i].getText(), 16);
            i++;
        }
        
        Riadenie.zacniAnimaciu(plainPole, klucPole);
    }

    /**
     * Works like jTextField1KeyReleased, but on the key grid and its permutation.
     */
    private void jTextField2KeyReleased(java.awt.event.KeyEvent evt) {
        String text = jTextField2.getText();
        for(int i = 0; i < Math.min(text.length(), 16); i++)
        {
            key[permutacia_kluca.indexOf(i)].setText(Funkcie.toHex(text.codePointAt(i)));
        }
    }

    private void zamiesatTextActionPerformed(java.awt.event.ActionEvent evt) {
        // The list is replaced before the animations are queued, so every read or write through
        // the permutation uses the new order at once, even while the labels are still moving.
        ArrayList<Integer> nova_permutacia = Funkcie.permutacia(16);
        // nastavenie novej permutacie textu
        permutacia_textu = nova_permutacia;
        
        // animacia zmeny pozicie
        for(int i = 0; i < 16; i++)
        {
            // Each label keeps its text and moves to the slot of the logical byte it now
            // represents. The second argument, 0, selects the data grid; the key handler passes 1.
            Point poz = Funkcie.zisti_poziciu(nova_permutacia.get(i),0);
            Animovanie.pridaj(new ZmenaPozicie(plain[i], new Point(plain[i].getX(), plain[i].getY()), new Point(poz.x, poz.y), 1500, 0));
        }
    }

    private void editovatTextActionPerformed(java.awt.event.ActionEvent evt) {
        String[] hod = new String[16];
        int i = 0;
        for(Integer index: permutacia_textu)
        {
            hod[index] = plain[i].getText();
            i++;
        }
        
        // false marks the data grid, so the matching editujBlok flag writes back to the plain
        // labels.
        Riadenie.otvorEditaciu(hod, false);
    }

    private void zamiesatKlucActionPerformed(java.awt.event.ActionEvent evt) {
        // Mirrors zamiesatTextActionPerformed for the key grid, with its own permutation list and
        // grid selector 1.
        ArrayList<Integer> nova_permutacia = Funkcie.permutacia(16);
        // nastavenie novej permutacie kluca
        permutacia_kluca = nova_permutacia;
        
        // animacia zmeny pozicie
        for(int i = 0; i < 16; i++)
        {
            Point poz = Funkcie.zisti_poziciu(nova_permutacia.get(i), 1);
            Animovanie.pridaj(new ZmenaPozicie(key[i], new Point(key[i].getX(), key[i].getY()), new Point(poz.x, poz.y), 1500, 0));
        }
    }
}
