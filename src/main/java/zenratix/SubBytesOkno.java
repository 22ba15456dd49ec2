package zenratix;

import java.awt.Color;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

/**
 * Okno zobrazujuce funkciu SubBytes
 */
public class SubBytesOkno extends JFrame {
    private JLabel[] plain=new JLabel [16];
    /**
     * sbox[x][y] is the cell in screen column x and screen row y. It shows AES.s[y*16+x], so a
     * byte's high nibble picks the row and its low nibble the column.
     */
    private JLabel[][] sbox=new JLabel[16][16];
    private JLabel [] vertikalne_znacenie=new JLabel[16];
    private JLabel [] horizontalne_znacenie=new JLabel[16];
    private int[] plainText=new int [16];
    private String prvy_prvok="";
    private JTextArea popis;
    
    

    /**
     * Hlavna animacna metoda tohto okna, ktora generuje animacie na zaklade cisla kroku
     * @param krok  - cislo akcie, ktora ma byt vykonana
     */
    public void animuj(int krok)
    {      
        // Both indices are parsed from plain[0]'s current text on every call, so steps 2 to 4 must
        // run before step 4 replaces it. riadok is the high nibble (a screen row, second sbox
        // index) and stlpec the low nibble (a screen column, first index). Example: 0x53 gives
        // riadok=5, stlpec=3 and the cell sbox[3][5]. Text that is not hexadecimal makes parseInt
        // throw NumberFormatException.
        JLabel p=plain[0];//cislo, ktore sa bude nahradzovat
        int riadok;
        int stlpec;//index najdeneho cisla v predvypocitanej tabulke (Sboxe)
        riadok=Integer.parseInt(p.getText(),16)/16;
        stlpec=Integer.parseInt(p.getText(),16)%16;
        Color biela=new Color(255, 255, 255);
        Color pozadie=new Color(255, 200, 100);
        switch(krok)//tu robim jednotlive kroky alg.
        {
            case 1://vyberie sa hodnota(16*16)
                {
                    popis.setText("Zoberie sa prvý bajt z bloku dát");
                    Animovanie.pridaj(new ZmenaPozicie(p, new Point(p.getX(), p.getY()),  new Point(100, 100), 1000, 0));
                    break;
                }
            case 2:
                popis.setText("Nájdeme riadok s hodnotou "+Funkcie.toHex(riadok));
                for(int i=0; i<16; i++)//zmeni farbu riadka
                {
                    // Fixing the second index lights up the whole screen row riadok.
                    ZmenaFarby farba=new ZmenaFarby(sbox[i][riadok], sbox[i][riadok].getBackground(), new Color(255, 230, 180), 1000, 0);
                    Animovanie.pridaj(farba);
                }
                break;
            case 3:
                {
                    popis.setText("Nájdeme stĺpec s hodnotou "+Funkcie.toHex(stlpec)+" a zistíme, kde sa tento riadok a stĺpec stretávajú.");
                    for(int i=0; i<16; i++)//zmeni farbu stlpca
                    {
                        ZmenaFarby farba=new ZmenaFarby(sbox[stlpec][i], sbox[stlpec][i].getBackground(), new Color(255, 230, 180), 1000, 0);
                        Animovanie.pridaj(farba);
                    }
                    // The crossing cell gets a second, darker colour animation with the same
                    // timing, in pozadie, the shade later used for the replaced byte.
                    ZmenaFarby farba=new ZmenaFarby(sbox[stlpec][riadok], sbox[stlpec][riadok].getBackground(), pozadie, 1000, 0);//zmeni farbu v prieniku
                    Animovanie.pridaj(farba);
                    break;
                }
            case 4:
                {
                    popis.setText("Starý bajt potom nahradíme bajtom "+sbox[stlpec][riadok].getText()+", ktorý sme práve našli.");
                    // The text is replaced at once, before any animation runs. riadok and stlpec
                    // were already read from the old value at method entry.
                    p.setText(sbox[stlpec][riadok].getText());
                    for(int i=0; i<16; i++)
                    {
                        ZmenaFarby farba=new ZmenaFarby(sbox[i][riadok], sbox[i][riadok].getBackground(), biela, 500, 0);//zmeni farbu riadka naspat
                        ZmenaFarby farbaStlpca=new ZmenaFarby(sbox[stlpec][i], sbox[stlpec][i].getBackground(), biela, 500, 0);//zmeni farbu stlpca naspat
                        Animovanie.pridaj(farba);
                        Animovanie.pridaj(farbaStlpca);
                    }
                    ZmenaFarby farbaBajtu=new ZmenaFarby(p, p.getBackground(), pozadie, 30, 0);//zmeni farbu premennej s novou hodnotou
                    // Starts from the found cell's bounds, not from (100,100) where step 1 left
                    // it. The byte thus seems to leave the table and land at its home cell 35,315.
                    ZmenaRozmerov zmenaRozmeru=new ZmenaRozmerov(p, sbox[stlpec][riadok].getBounds(), new Rectangle(35, 315, 40, 40), 1000, 0);//vracia nove cislo na povodne miesto
                    Animovanie.pridaj(farbaBajtu);
                    Animovanie.pridaj(zmenaRozmeru);
                    break;
                }
            case 5://rovnaky postup pre znazornenie ostatnych premennych (od 2. do 16.)
                popis.setText("Rovnakým postupom nahradíme všetkých 16 bajtov.");
                // Byte i starts at (i-1)*300: the byte and its table cell light up over 150, and
                // the text switches 150 later. The cell fades back from i*300 over 1500. For i=3:
                // light at 600, text at 750, fade from 900.
                for(int i=1; i<16; i++)
                {
                    JLabel prvok=plain[i];
                    int meskanie=300;
                    int s, r;//opakovanie od st.2
                    // Here s is the low nibble (first index) and r the high nibble, so sbox[s][r]
                    // is the same cell as in steps 2 to 4.
                    s=Integer.parseInt(prvok.getText(), 16)%16;
                    r=Integer.parseInt(prvok.getText(), 16)/16;
                    ZmenaTextu zmen=new ZmenaTextu(prvok, sbox[s][r].getText(), (i-1)*meskanie+150);
                    ZmenaFarby zf=new ZmenaFarby(prvok, prvok.getBackground(), pozadie, 150, (i-1)*meskanie);
                    ZmenaFarby zf2=new ZmenaFarby(sbox[s][r], biela, pozadie, 150, (i-1)*meskanie);
                    ZmenaFarby zf3=new ZmenaFarby(sbox[s][r], pozadie, biela, 1500, i*meskanie);
                    Animovanie.pridaj(zmen);
                    Animovanie.pridaj(zf);
                    Animovanie.pridaj(zf2);
                    Animovanie.pridaj(zf3);
                }
                break;
            case 6:
                {
                    ZmenaFarby zmen=new ZmenaFarby(p, p.getBackground(), biela, 1000, 0);
                    Animovanie.pridaj(zmen);
                    break;
                }
            default:
                // Only steps 1 to 6 exist.
                throw new AssertionError();
        }
        
        
    }
    /**
     * Naplni premenne hodnotami
     * @param pole - hodnoty z ktorych sa naplnia premenne
     */
    public void nastavHodnoty(int[][] pole){
        for(int i=0; i<4; i++)
            for(int j=0; j<4; j++)
                plain[i*4+j].setText(Funkcie.toHex(pole[i][j]));
        // Keeps the first byte as set here, since step 4 overwrites plain[0]'s text.
        prvy_prvok=plain[0].getText();
    }

    /**
     * Vytvori nove okno
     */
    public SubBytesOkno() {
        
        initComponents();
        // Overrides the size pack() chose. With the null layout every component keeps the bounds
        // given below.
        this.setSize(870, 530);
        for(int i=0; i<plainText.length; i++)
            plainText[i]=(int) (Math.random()*255);
        Font font = new Font("Tahoma", Font.PLAIN, 11);
        for(int i=0; i<16; i++)//vytvorenie premennych
        {
            plain[i]=new JLabel(Funkcie.toHex(plainText[i]));
            plain[i].setBorder(BorderFactory.createEtchedBorder());
            plain[i].setHorizontalAlignment(SwingConstants.CENTER);
            plain[i].setOpaque(true);
            plain[i].setBackground(new Color(220, 220, 255));
            plain[i].setFont(font);
            plain[i].setBounds((i%4)*40+35, i/4*40+315, 40, 40);
            add(plain[i]);
        }
        prvy_prvok=plain[0].getText();
        // Table origin. Cells are 29 wide and 22 high; headers sit 20 left of the rows and 24
        // above the columns.
        int bod_x=381;
        int bod_y=126;
        for(int i=0; i<16; i++)//vytvorenie struktury s riadkami a stlpcami
        {
            vertikalne_znacenie[i]=new JLabel(Integer.toHexString(i));
            vertikalne_znacenie[i].setBounds(bod_x-20, i*22+bod_y, 50, 20);
            vertikalne_znacenie[i].setFont(font);
            add(vertikalne_znacenie[i]);
            horizontalne_znacenie[i]=new JLabel(Integer.toHexString(i));
            horizontalne_znacenie[i].setBounds(i*29+bod_x+12, bod_y-24, 50, 20);
            horizontalne_znacenie[i].setFont(font);
            add(horizontalne_znacenie[i]);
        }
        for(int i=0; i<16; i++)//naplnenie tejto struktury prvkami
            for(int j=0; j<16; j++){
                sbox[i][j]=new JLabel(Funkcie.toHex(255-(i*16+j)));
                // Transposed lookup: screen column i and row j show entry j*16+i, matching the
                // nibble split in animuj.
                sbox[i][j].setText(Funkcie.toHex(AES.s[i+j*16]));
                sbox[i][j].setBorder(BorderFactory.createEtchedBorder());
                sbox[i][j].setHorizontalAlignment(SwingConstants.CENTER);
                sbox[i][j].setOpaque(true);
                sbox[i][j].setBackground(new Color(255, 255, 255));
                sbox[i][j].setFont(font);
                sbox[i][j].setBounds(i*29+bod_x, j*22+bod_y, 29, 22);
                add(sbox[i][j]);
            }
        popis=new JTextArea("");//vytvori popis na vrchu obrazovky
        popis.setBounds(20, 20, 600, 50);
        popis.setOpaque(false);
        popis.setFont(new Font("Tahoma", Font.PLAIN, 13));
        popis.setLineWrap(true);
        popis.setWrapStyleWord(true);
        popis.setEditable(false);        
        add(popis);
    }

    private void initComponents() {

        jLabel2 = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.HIDE_ON_CLOSE);
        setTitle("SubBytes");
        setResizable(false);
        addComponentListener(new ComponentAdapter() {
            @Override
            public void componentHidden(ComponentEvent evt) {
                formComponentHidden(evt);
            }
        });
        getContentPane().setLayout(null);

        jLabel2.setText("Stav");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(45, 285, 40, 14);

        pack();
    }

    private void formComponentHidden(ComponentEvent evt) {
        int riadok, stlpec;
        riadok=Integer.parseInt(prvy_prvok,16)/16;
        stlpec=Integer.parseInt(prvy_prvok,16)%16;
        for(int i=0; i<16; i++)
        {
            plain[i].setBackground(new Color(220, 220, 255));
            for(int j=0; j<16; j++)
                sbox[i][j].setBackground(Color.white);
        }
        // Only plain[0] moves, so only it needs new bounds; all backgrounds are reset. Texts
        // replaced in steps 4 and 5 stay until nastavHodnoty sets them again.
        plain[0].setBounds(35, 315, 40, 40);
        plain[0].setBackground(new Color(220, 220, 255));
        popis.setText("");
    }

    private javax.swing.JLabel jLabel2;
}
