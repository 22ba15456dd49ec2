package zenratix;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Modal dialog for editing 16 hex bytes; the values go back through Riadenie.vratBlok.
 */
public class EditaciaOkno extends JDialog{

    // Pole textovych poli
    private JTextField[] blok = new JTextField[16];
    
    // Tlacidlo ulozit
    private JButton tlacidlo = new JButton("Zmeniť");
        
    // Konstruktor
    public EditaciaOkno(){        
        initComponents();
        
        // Vycentrovanie okna
        this.setBounds((Funkcie.screenWidth() - 289)/2, (Funkcie.screenHeight() - 320)/2, 289, 320);
        
        // Pismo pre bloky
        Font font = new Font("Tahoma", Font.PLAIN, 11);
        
        // Pridanie buniek bloku do okna
        for(int i=0; i<16; i++){
            
            // Vytvori text field
            blok[i] = new JTextField("");
            
            // Nastavy text field
            blok[i].setBorder(BorderFactory.createEtchedBorder());
            blok[i].setHorizontalAlignment(SwingConstants.CENTER);
            blok[i].setOpaque(true);
            blok[i].setBackground(new Color(220, 220, 255));
            blok[i].setFont(font);
            // Column-major, unlike the AddRoundKey window: i/4 picks the column, so blok[1] sits
            // under blok[0].
            blok[i].setBounds(i/4 * 46 + 50, i%4 * 46 + 30, 45, 45);
            blok[i].setInputVerifier(new OverenieHexa());
            blok[i].addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusLost(java.awt.event.FocusEvent evt) {
                    blokFocusLost(evt);
                }
            });
            
            // Prida text field do okna
            this.add(blok[i]);
        }
                
       // Nastavy tlacidlo zmenit
       tlacidlo.setBounds(102, 240, 80, 30);
       tlacidlo.addActionListener(new java.awt.event.ActionListener() {
           public void actionPerformed(java.awt.event.ActionEvent evt){
               zmenit(evt);
           }
        });
       this.add(tlacidlo);
    }
        
    // Nastavi hodnotu do jednotlivych polozie
    public void nastavHodnoty(String[] hod, boolean editovatKluc){
        // Cyklus vlozi do vsetkych buniek prisluchajucu hodnotu
        for(int i=0; i<16; i++){
            // hod needs at least 16 entries.
            blok[i].setText(hod[i]);
            
            // Ak sa edituje kluc, bunky maju farbu kluca
            if(editovatKluc){
                blok[i].setBackground(new Color(255, 220, 220));
            }else{
                blok[i].setBackground(new Color(220, 220, 255));
            }
            
        }
        
        // The dialog is modal, so this blocks the caller until zmenit hides it.
        this.setVisible(true);
        blok[0].requestFocus();
    }
    
    
    private void initComponents() {
        setTitle("Editácia bloku");
        setModal(true);
        setResizable(false);
        getContentPane().setLayout(null);

        pack();
    }

    
    private void blokFocusLost(java.awt.event.FocusEvent evt){               
        JTextField zdroj = (JTextField)evt.getSource();
        // One hex digit is padded ("a" becomes "0A"); anything invalid yields null, which empties
        // the field.
        zdroj.setText(Funkcie.overHexa(zdroj.getText()));
    }
    
    // Vrati hodnoty z buniek a skryje okno
    private void zmenit(ActionEvent evt){
        // Ak tlacidlo nemalo pri zmeneni textu v bunke focus
        if(this.getFocusOwner() != tlacidlo){
            return;
        }
        
        // Zisti text v bunkach
        String[] hod = new String[16];
        for(int i=0; i<16; i++){
            hod[i] = blok[i].getText();
        }
        // Called before hiding, so the block is handed back before the caller blocked in
        // nastavHodnoty resumes.
        Riadenie.vratBlok(hod);
        this.setVisible(false);
    }
    
}
