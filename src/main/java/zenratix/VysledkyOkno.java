/*
 * Results window with four 4x4 grids of byte labels, one each for the state after SubBytes,
 * ShiftRows, MixColumns and AddRoundKey. All grids start outside the 525 px width, two left of x 0
 * and two right of x 525. nastavHodnoty moves them back there and fills their texts, and animuj
 * then slides them into view one grid after another. nastavHodnoty should run before animuj,
 * because animuj starts each move from the label's current place. Step 10 has no MixColumns grid:
 * it hides that title and brings AddRoundKey up into the centre from below.
 */
package zenratix;

import java.awt.Color;
import java.awt.Font;
import java.awt.Point;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Okno s vysledkami: obsahuje informacie o ostatnych akciach v bloku
 */
public class VysledkyOkno extends JFrame {
    
    /**
     * Each array is row-major: index i*4+j holds row i, column j of its state.
     */
    private JLabel[] subBytes=new JLabel[16];
    private JLabel [] shiftRows=new JLabel[16];
    private JLabel [] mixColumns=new JLabel[16];
    private JLabel [] addRoundKey=new JLabel[16];
    private JLabel napis_subbytes=new JLabel("SubBytes");
    private JLabel napis_shiftrows=new JLabel("ShiftRows");
    private JLabel napis_mixcolumns=new JLabel("MixColumns");
    private JLabel napis_addroundkey=new JLabel("AddRoundKey");

    /**
     * Vytvori nove okno
     */
    public VysledkyOkno() {
        initComponents();
        this.setSize(525, 500);
        this.setTitle("Výsledky");
        Font font = new Font("Tahoma", Font.PLAIN, 11);
        Font font2 = new Font("Arial", Font.PLAIN, 17);
        //prva skupina vlavo hore
        for(int i=0; i<16; i++)//vytvorenie premennych
        {
            // Every label starts with the same text until nastavHodnoty sets the real bytes.
            subBytes[i]=new JLabel(Funkcie.toHex(58));
            subBytes[i].setBorder(BorderFactory.createEtchedBorder());
            subBytes[i].setHorizontalAlignment(SwingConstants.CENTER);
            subBytes[i].setOpaque(true);
            subBytes[i].setBackground(new Color(220, 220, 255));
            subBytes[i].setFont(font);
            // Column 0 is at x -140 and column 3 at -35, so even the rightmost cell ends at x 0
            // and the grid stays hidden.
            subBytes[i].setBounds((i%4)*35- 140, i/4*35+60, 35, 35);
            add(subBytes[i]);
        }
        //druha skupina vpravo hore
        for(int i=0; i<16; i++)//vytvorenie premennych
        {
            shiftRows[i]=new JLabel(Funkcie.toHex(58));
            shiftRows[i].setBorder(BorderFactory.createEtchedBorder());
            shiftRows[i].setHorizontalAlignment(SwingConstants.CENTER);
            shiftRows[i].setOpaque(true);
            shiftRows[i].setBackground(new Color(220, 255, 220));
            shiftRows[i].setFont(font);
            // Columns start at x 525, 560, 595 and 630, all at or beyond the window's 525 px
            // width.
            shiftRows[i].setBounds((i%4)*35+525, i/4*35+60, 35, 35);
            add(shiftRows[i]);
        }
        //tretia skupina vlavo dole
        for(int i=0; i<16; i++)//vytvorenie premennych
        {
            mixColumns[i]=new JLabel(Funkcie.toHex(58));
            mixColumns[i].setBorder(BorderFactory.createEtchedBorder());
            mixColumns[i].setHorizontalAlignment(SwingConstants.CENTER);
            mixColumns[i].setOpaque(true);
            mixColumns[i].setBackground(new Color(255, 255, 220));
            mixColumns[i].setFont(font);
            mixColumns[i].setBounds((i%4)*35 - 140, i/4*35+270, 35, 35);
            add(mixColumns[i]);
        }
        //stvrta skupina vpravo dole
        for(int i=0; i<16; i++)//vytvorenie premennych
        {
            addRoundKey[i]=new JLabel(Funkcie.toHex(58));
            addRoundKey[i].setBorder(BorderFactory.createEtchedBorder());
            addRoundKey[i].setHorizontalAlignment(SwingConstants.CENTER);
            addRoundKey[i].setOpaque(true);
            addRoundKey[i].setBackground(new Color(255, 220, 220));
            addRoundKey[i].setFont(font);
            addRoundKey[i].setBounds((i%4)*35+525, i/4*35+270, 35, 35);
            add(addRoundKey[i]);
        }
        napis_subbytes.setBounds(70, 20, 150, 30);
        napis_subbytes.setFont(font2);
        add(napis_subbytes);
        napis_shiftrows.setBounds(300, 20, 150, 30);
        napis_shiftrows.setFont(font2);
        add(napis_shiftrows);
        napis_mixcolumns.setBounds(70, 230, 150, 30);
        napis_mixcolumns.setFont(font2);
        add(napis_mixcolumns);
        napis_addroundkey.setBounds(300, 230, 150, 30);
        napis_addroundkey.setFont(font2);
        add(napis_addroundkey);
    }

    /**
     * Naplni premenne hodnotami
     * @param pole1 - hodnoty z ktorych sa naplnia premenne SubBytes
     * @param pole2 - hodnoty z ktorych sa naplnia premenne ShiftRows
     * @param pole3 - hodnoty z ktorych sa naplnia premenne MixColumns
     * @param pole4 - hodnoty z ktorych sa naplnia premenne pri kroku AddRoundKey
     */
    public void nastavHodnoty(int[][] pole1, int[][] pole2, int[][] pole3, int[][] pole4){
        // Positions are reset on every call, which also undoes step 10, where AddRoundKey was
        // moved to y 510.
        for(int i=0; i<16; i++){
            subBytes[i].setLocation((i%4)*35- 140, i/4*35+60);
            shiftRows[i].setLocation((i%4)*35+525, i/4*35+60);
            mixColumns[i].setLocation((i%4)*35 - 140, i/4*35+270);
            addRoundKey[i].setLocation((i%4)*35+525, i/4*35+270);
        }
        // A non-null pole3 brings back the MixColumns title and the AddRoundKey title place that
        // step 10 changed. With null, the titles and the MixColumns texts stay as they were.
        if(pole3!=null){
            napis_mixcolumns.setVisible(true);
            napis_addroundkey.setBounds(300, 230, 150, 30);
        }
        for(int i=0; i<4; i++)
            for(int j=0; j<4; j++){
                subBytes[i*4+j].setText(Funkcie.toHex(pole1[i][j]));
                shiftRows[i*4+j].setText(Funkcie.toHex(pole2[i][j]));
                if(pole3!=null)
                    mixColumns[i*4+j].setText(Funkcie.toHex(pole3[i][j]));
                // pole1, pole2 and pole4 must be non-null and at least 4x4, or this throws.
                addRoundKey[i*4+j].setText(Funkcie.toHex(pole4[i][j]));
            }
    }
    
    /**
     * Any krok up to 9 shows all four grids. krok 10 shows three. Any higher value adds nothing to
     * the list.
     */
    public void animuj(int krok){
        ArrayList <Animacia> animacie=new ArrayList<>();
        if(krok<=9)
        {
            for(int i=0; i<16; i++)
            {
                // The last arguments 0, 500, 1000 and 1500 make the grids appear in algorithm
                // order. Targets are x 70 to 175 on the left and 300 to 405 on the right, with
                // rows from y 60 or 270.
                animacie.add(new ZmenaPozicie(subBytes[i], subBytes[i].getLocation(), new Point((i%4)*35+70, i/4*35+60), 400,0));
                animacie.add(new ZmenaPozicie(shiftRows[i], shiftRows[i].getLocation(), new Point((i%4)*35+300, i/4*35+60), 400,500));
                animacie.add(new ZmenaPozicie(mixColumns[i], mixColumns[i].getLocation(), new Point((i%4)*35+70, i/4*35+270), 400,1000));
                animacie.add(new ZmenaPozicie(addRoundKey[i], addRoundKey[i].getLocation(), new Point((i%4)*35+300, i/4*35+270), 400,1500));
            }
        }
        else if(krok==10){
            napis_mixcolumns.setVisible(false);
            // The AddRoundKey labels are first placed below the window (y 510 to 615). They then
            // slide up to y 270 at x 185 to 290, centred under the moved title.
            napis_addroundkey.setLocation(185, 230);
            for(int i=0; i<16; i++)
                addRoundKey[i].setLocation((i%4)*35+200, i/4*35+510);
            for(int i=0; i<16; i++){
                animacie.add(new ZmenaPozicie(subBytes[i], subBytes[i].getLocation(), new Point((i%4)*35+70, i/4*35+60), 400, 0));
                animacie.add(new ZmenaPozicie(shiftRows[i], shiftRows[i].getLocation(), new Point((i%4)*35+300, i/4*35+60), 400, 500));
                animacie.add(new ZmenaPozicie(addRoundKey[i], addRoundKey[i].getLocation(), new Point((i%4)*35+185, i/4*35+270), 400, 1000));
            }
        }
        Animovanie.pridaj(animacie);
    }

    private void initComponents() {

        setDefaultCloseOperation(javax.swing.WindowConstants.HIDE_ON_CLOSE);
        setResizable(false);
        // With a null layout, the setBounds and setLocation calls decide every place on screen.
        getContentPane().setLayout(null);

        pack();
    }                     

               
    
}
