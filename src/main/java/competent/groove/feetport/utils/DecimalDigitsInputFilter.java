package competent.groove.feetport.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * EditText input filter that restricts
 * the decimal digits to the allowed limit
 */

public class DecimalDigitsInputFilter implements InputFilter
{

    private final int decimalDigits;

    public DecimalDigitsInputFilter( int decimalDigits )
    {
        this.decimalDigits = decimalDigits;
    }

    public static String stripLeadingZeros(String s)
    {
        try {
            // Strips leading zeros but keeps at least one character: "007" becomes "7" and "000"
            // becomes "0".
            return s.replaceFirst("^0+(?!$)", "");
        }catch (Exception e)
        {
            e.printStackTrace();
            return  s;
        }
    }

    @Override
    public CharSequence filter( CharSequence source, int start, int end, Spanned dest, int dstart, int dend )
    {
        // Find Dot Character in string
        int dotPos = -1;
        // Either '.' or ',' counts as the separator. Only the first one found is used.
        for( int i = 0; i < dest.length(); i++ )
        {
            char c = dest.charAt( i );
            if( c == '.' || c == ',' )
            {
                dotPos = i;
                break;
            }
        }
        if( dotPos >= 0 )
        {
            // protects '.' by any action from user
            if( source.equals( "." ) || source.equals( "," ) )
            {
                return "";
            }

            // check no. of Digits in decimal string, Dot has been placed
            if( dend <= dotPos )
            {
                return null;
            }
            // This difference is the separator plus the decimals. With decimalDigits 2, "1.23"
            // gives 4-1=3 and further input is rejected, while "1.2" gives 2 and is allowed.
            if( ( dest.length() - dotPos ) > decimalDigits )
            {
                return "";
            }
        }

        return null;
    }
}
