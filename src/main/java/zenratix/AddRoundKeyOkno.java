/*
 * Shows the AddRoundKey step in a window, with a blue 4x4 grid of data bytes on the left and a
 * pink 4x4 grid of round-key bytes on the right, plus a result cell and "+"/"=" signs that start
 * hidden. nastavHodnoty fills both grids from 4x4 arrays, then animuj is called with steps 1, 2
 * and 3 in turn. Each step only queues effects on the shared static Animovanie list and returns,
 * so the screen changes later, on that list's own loop. Step 1 XORs the first pair, step 2 puts
 * the result where the first data byte was, and step 3 XORs the other fifteen with staggered
 * timing. Hiding the window puts cells back to their starting places and colours.
 */
package zenratix;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

public class AddRoundKeyOkno extends JFrame{
    // Deklaracia premennych komponentov
    private JLabel[] plain = new JLabel[16];
    /**
     * Holds the XOR of the first pair; after step 2 it sits on the cell of plain[0] and stands in
     * for it.
     */
    private JLabel vysledok = new JLabel();      // ulozisko vysledku
    private JLabel[] key = new JLabel[16];        // kluc
    private JTextArea popis;   // komentar pod blokmi
    private JLabel rovnasa;
    private JLabel xor;
    
    /**
     * initComponents must run first because it creates xor and rovnasa, which the end of this
     * constructor hides; setSize runs after its pack, so this fixed size wins.
     */
    public AddRoundKeyOkno(){
        initComponents();
        this.setSize(530, 420);
        
        // Pismo pre bloky
        Font font = new Font("Tahoma", Font.PLAIN, 11);
        
        // Nastavenie parametrov pre vysledok
        vysledok.setText("1F");
        vysledok.setBorder(BorderFactory.createEtchedBorder());
        vysledok.setHorizontalAlignment(SwingConstants.CENTER);
        vysledok.setOpaque(true);
        vysledok.setBackground(new Color(255,240,190));
        vysledok.setFont(font);
        // Sits below the key grid, right of where step 1 places the "=" sign.
        vysledok.setBounds(335, 260, 50, 50);
        this.add(vysledok);

        // Nastavenia popisu pod blokmi
        popis = new JTextArea("");
        popis.setBounds(20, 340, 480, 40);
        popis.setOpaque(false);
        popis.setFont(new Font("Tahoma", Font.PLAIN, 13));
        popis.setLineWrap(true);
        popis.setWrapStyleWord(true);
        popis.setEditable(false);
        this.add(popis);
            
        // Pridanie bunky plain do okna
        for(int i=0; i<16; i++){
            plain[i] = new JLabel("");
            plain[i].setBorder(BorderFactory.createEtchedBorder());
            plain[i].setHorizontalAlignment(SwingConstants.CENTER);
            plain[i].setOpaque(true);
            plain[i].setBackground(new Color(220, 220, 255));
            plain[i].setFont(font);
            // Row-major layout, index i goes to column i%4 and row i/4; for example i=6 lands at
            // x=130, y=90.
            plain[i].setBounds(i%4 * 40 + 50, i/4 * 40 +50, 40, 40);
            this.add(plain[i]);
        }
        
        // Pridanie buniek kluca do okna
        for(int i=0; i<16; i++){
            key[i] = new JLabel("");
            key[i].setBorder(BorderFactory.createEtchedBorder());
            key[i].setHorizontalAlignment(SwingConstants.CENTER);
            key[i].setOpaque(true);
            key[i].setBackground(new Color(255, 220, 220));
            key[i].setFont(font);
            // Same layout as the data grid, shifted 260 px to the right.
            key[i].setBounds(i%4 * 40 + 310, i/4 * 40 +50, 40, 40);
            this.add(key[i]);
        }
        
        // Ukrytie obrazkov xor a rovnasa
        xor.setVisible(false);
        rovnasa.setVisible(false);
        vysledok.setVisible(false);
    }
    
    
    private void initComponents() {
        xor = new javax.swing.JLabel();
        rovnasa = new javax.swing.JLabel();

        // HIDE_ON_CLOSE keeps the frame, and closing fires componentHidden, so the same window can
        // be reopened in its start state.
        setDefaultCloseOperation(javax.swing.WindowConstants.HIDE_ON_CLOSE);
        setTitle("AddRoundKey");
        setResizable(false);
        addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentHidden(java.awt.event.ComponentEvent evt) {
                formComponentHidden(evt);
            }
        });
        // With a null layout, each component's setBounds alone decides its place and size.
        getContentPane().setLayout(null);

        xor.setFont(new Font("Tahoma", Font.PLAIN, 36));
        xor.setText("+");
        getContentPane().add(xor);
        xor.setBounds(176, 97, 96, 54);

        rovnasa.setFont(new Font("Tahoma", Font.PLAIN, 36));
        rovnasa.setText("=");
        getContentPane().add(rovnasa);
        rovnasa.setBounds(213, 189, 59, 64);

        pack();
    }
    
    // Metoda vola ked sa okno zatvori a resetuje okno do pociatocneho stavu
    private void formComponentHidden(ComponentEvent evt) {
        // Puts back the constructor positions that steps 1 and 2 move; the grid texts stay as the
        // last run left them, so nastavHodnoty must refill them.
        plain[0].setBounds(50, 50, 40, 40);
        vysledok.setBounds(335, 260, 50, 50);
        xor.setVisible(false);
        rovnasa.setVisible(false);
        vysledok.setVisible(false);
        plain[0].setVisible(true);
        key[0].setBounds(310, 50, 40, 40);
        
        for(int i=0; i<16; i++){
            plain[i].setBackground(new Color(220, 220, 255));
            key[i].setBackground(new Color(255, 220, 220));
        }
        
        popis.setText("");
        
    }
    
    // Metoda nastavuje hodnotz plain a key
    public void nastavHodnoty(int[][] pole, int[][] roundKey){
        // Row i of each array fills grid row i, so pole[1][2] goes to plain[6]; both arrays need
        // at least 4x4 cells, and toHex pads to two uppercase digits, e.g. 10 becomes "0A".
        for(int i=0; i<4; i++){
            for(int j=0; j<4; j++){
                plain[i*4 + j].setText(Funkcie.toHex(pole[i][j]));
                key[i*4 + j].setText(Funkcie.toHex(roundKey[i][j]));
            }
        }
    }
    
    // Metoda animuje komponenty okna
    public void animuj(int krok){
        
        // Farba pouzityho kluca a bajtu
        Color pouzityKluc = new Color(255, 170, 170);
        Color pouzityPrvok = new Color(255, 240, 190);
        
        // Reads the bytes back from the label texts, so nastavHodnoty must have run; an empty
        // label makes parseInt throw NumberFormatException.
        if(krok==1){
            popis.setText("Spraví sa operácia XOR prvého bajtu kľúča a "
                    + "prvého bajtu bloku dát, čím dostaneme hodnotu "
                    + "nového bajtu.");
            // Puts "+" between the moved data byte (x 135 to 185) and key byte (x 235 to 285), and
            // "=" just before the result at x 335.
            xor.setLocation(197, 254);
            rovnasa.setLocation(295, 250);
            
            // Xorovanie prveho bajtu kluca a plainu
            int v = Integer.parseInt(plain[0].getText(), 16) ^ 
                    Integer.parseInt(key[0].getText(), 16);
            // Example: "32" XOR "2B" is 0x19, shown as "19".
            vysledok.setText(Funkcie.toHex(v));
            
            // Animacie pohybu prveho bajtu plainu 
            ZmenaRozmerov posunPrvy= new ZmenaRozmerov(plain[0], 
                    plain[0].getBounds(), new Rectangle(135, 260, 50, 50), 
                    1000, 0);
            
            // Animacia pohybu prveho bajtu kluca
            ZmenaRozmerov posunKluc= new ZmenaRozmerov(key[0], 
                    key[0].getBounds(), new Rectangle(235, 260, 50, 50), 
                    1000, 0);
            
            // Animace viditelnosti obrazkov xor, rovnasa a xorovaneho bajtu
            ZmenaViditelnosti viditelnostXor = new ZmenaViditelnosti(xor, true, 1000);
            ZmenaViditelnosti viditelnostRovnasa = new ZmenaViditelnosti(rovnasa, true, 1000);
            ZmenaViditelnosti viditelnostVysledok = new ZmenaViditelnosti(vysledok, true, 1000);    
            
            Animovanie.pridaj(posunPrvy);
            Animovanie.pridaj(posunKluc);
            Animovanie.pridaj(viditelnostXor);
            Animovanie.pridaj(viditelnostRovnasa);
            Animovanie.pridaj(viditelnostVysledok);
        }
        else if(krok==2){
            // Pesun xorovaneho bajtu
            ZmenaRozmerov posunVysledok = new ZmenaRozmerov(vysledok, vysledok.getBounds(), new Rectangle(50, 50, 40, 40), 1000, 0);
            
            // Pesun bajtu kluca
            ZmenaRozmerov posunKluc = new ZmenaRozmerov(key[0], key[0].getBounds(), new Rectangle(310, 50, 40, 40), 1000, 0);
            
            // Zmena farbu bunky kluca
            ZmenaFarby farbaKluc = new ZmenaFarby(key[0], key[0].getBackground(), pouzityKluc, 1000, 0);
            
            // The result moves onto the home cell of plain[0] at 50,50 while key[0] returns to
            // 310,50 and darkens to mark it used; plain[0] is hidden, so only the result shows in
            // that cell.
            Animovanie.pridaj(posunVysledok);
            Animovanie.pridaj(posunKluc);
            Animovanie.pridaj(farbaKluc);
            
            // Ukrytie obrazkov XOR, rovnasa a prveho bajtu plainu
            Animovanie.pridaj(new ZmenaViditelnosti(xor, false, 100));
            Animovanie.pridaj(new ZmenaViditelnosti(rovnasa, false, 100));
            Animovanie.pridaj(new ZmenaViditelnosti(plain[0], false, 100)); 
        }
        else if(krok==3){
            popis.setText("Postupne sa prejde všetkých 16 bajtov a zistia sa hodnoty nových bajtov.");
            
            // Spustenie zmeny kazdeho bajtu
            for(int i=1; i<16; i++){
                // Danemu bloku nastavime poradove cislo z cyklu aby sa nezmenil v anime
                JLabel prvok = plain[i];
                
                // Byte i gets colour effects at (i-1)*300 and its text change 150 later; byte 1
                // gets 0 and 150, byte 15 gets 4200 and 4350.
                int meskanie = 300;     // oneskorenie medzi bajtmi
                
                // 1. krok s meskanim 150
                
                // Xorovanie bajtu
                int v = Integer.parseInt(plain[i].getText(), 16) ^
                    Integer.parseInt(key[i].getText(), 16);

                // Zmena bajtu po medzivypocte
                ZmenaTextu zmenaTextu = new ZmenaTextu(prvok, Funkcie.toHex(v), (i-1)*meskanie+150);
                
                // 2. krok s meskanim 0
                
                // Zmena farby bloku
                ZmenaFarby zmenaFarbyPrvok = new ZmenaFarby(prvok, prvok.getBackground(), pouzityPrvok, 550, (i-1)*meskanie);

                // Zmena farby bloku kluca
                ZmenaFarby zmenaFarbyKluc = new ZmenaFarby(key[i], key[i].getBackground(), pouzityKluc, 550, (i-1)*meskanie);
                
                // v was computed from the texts as they are now, before this text change is
                // applied, so each byte is XORed once with its own key byte.
                Animovanie.pridaj(zmenaTextu);
                Animovanie.pridaj(zmenaFarbyPrvok);
                Animovanie.pridaj(zmenaFarbyKluc);
            }    
        }
    }
    
}
