/*
 * Turns a Java source file into a parse tree whose tokens carry sound-call text from
 * SoundCallsLibrary. decorate gets one patch per LSL token and parses the file. It then applies
 * the file-wide import, constructor and end-of-main patches. Finally, for each token it maps the
 * keyword to a code and passes every node in that token's scope to the matching annotator class.
 * Patches are read by the token's index, so the patch vector must line up one to one with the
 * token vector.
 */
package unnamed;

import business.LSLTokens;
import business.SoundCallsLibrary;

import java.util.Vector;

import query.Node;
import query.Parse;

/**
 * Has no fields; each decorate call creates its own SoundCallsLibrary, Parse and helper objects.
 */
public class Decorator
{

    /**
     * Maps an LSL keyword, ignoring case, to the code that decorate switches on: 1 to 21 for the
     * known keywords and -1 for any other text. For example, "While_Body_End" gives 4 and "BREAK"
     * gives 10.
     */
    private int TokenPatchCode(LSLTokens objLslTokens)
    {
        String sKeyWord = objLslTokens.getKeyword();

        if (sKeyWord.equalsIgnoreCase("for_body_begin"))
        {
            return 1;
        }
        else if (sKeyWord.equalsIgnoreCase("for_body_end"))
        {
            return 2;
        }
        else if (sKeyWord.equalsIgnoreCase("while_body_begin"))
        {
            return 3;
        }
        else if (sKeyWord.equalsIgnoreCase("while_body_end"))
        {
            return 4;
        }
        else if (sKeyWord.equalsIgnoreCase("if_body_begin"))
        {
            return 5;
        }
        else if (sKeyWord.equalsIgnoreCase("if_body_end"))
        {
            return 6;
        }
        else if (sKeyWord.equalsIgnoreCase("do_while_body_begin"))
        {
            return 7;
        }
        else if (sKeyWord.equalsIgnoreCase("do_while_body_end"))
        {
            return 8;
        }
        else if (sKeyWord.equalsIgnoreCase("continue"))
        {
            return 9;
        }
        else if (sKeyWord.equalsIgnoreCase("break"))
        {
            return 10;
        }
        else if (sKeyWord.equalsIgnoreCase("method_call_begin"))
        {
            return 11;
        }
        else if (sKeyWord.equalsIgnoreCase("method_call_end"))
        {
            return 12;
        }
        else if (sKeyWord.equalsIgnoreCase("constructor"))
        {
            return 13;
        }
        else if (sKeyWord.equalsIgnoreCase("dtrack"))
        {
            return 14;
        }
        else if (sKeyWord.equalsIgnoreCase("atrack_method"))
        {
            return 15;
        }
        else if (sKeyWord.equalsIgnoreCase("atrack_class"))
        {
            return 16;
        }
        else if (sKeyWord.equalsIgnoreCase("finalize"))
        {
            return 17;
        }
        else if (sKeyWord.equalsIgnoreCase("super"))
        {
            return 18;
        }
        else if (sKeyWord.equalsIgnoreCase("finally"))
        {
            return 19;
        }
        else if(sKeyWord.equalsIgnoreCase("synchronized_method_begin"))
        {
            return 20;
        }
        else if(sKeyWord.equalsIgnoreCase("synchronized_method_end"))
        {
            return 21;
        }
        else
        {
            // Reached for any keyword not listed above.
            return -1;
        }
    }

    /**
     * This method parses the java file and annotates it with the sound call
     * patches of each LSL token.
     *
     * @param sJavaFileName
     * @param sJavaFilePath
     * @param vLsLTokens
     * @return the annotated parse, or null if parsing failed
     */

    public Parse decorate(String sJavaFileName,String sJavaFilePath, Vector vLsLTokens)
    {
        //SoundCallsLibrary
        SoundCallsLibrary objSoundCallsLibrary = new SoundCallsLibrary();

        // Vector of patches for each LSL token.
        Vector vpatches = objSoundCallsLibrary.getSoundCallPatches(sJavaFileName, vLsLTokens);

        // Parsing
        System.out.println("File Path  " +sJavaFilePath);
        // Parse reads the file at sJavaFilePath; sJavaFileName is used only as the key for the
        // SoundCallsLibrary lookups.
        Parse objParse = new Parse(sJavaFilePath);

        // Root
        Node objRoot = objParse.getRoot();
        // On any parse error the method prints a message and returns null, before any annotation
        // is made, so callers must check the result for null.
        if (objParse.getError() != null)
        {
            System.out.println("Error in Parsing");
            return null;
        }

        // Testing the import patch.
        objRoot.getFirst().setAnnotation(objSoundCallsLibrary.getImportStatementPatches(sJavaFileName), null);
        // The import patch was just attached before the root's first token, so it precedes the
        // whole file. This line only prints the same text, asking the library for it a second
        // time.
        System.out.println(objSoundCallsLibrary.getImportStatementPatches(sJavaFileName));
        // Patching the constructor.
        TestConstructorPatch  TCP = new TestConstructorPatch();
        // File-wide patches go in before the per-token loop: first the constructor patch, then the
        // patch for the end of main. Both come from the library keyed by file name.
        TCP.patchConstructor(objRoot, objSoundCallsLibrary.getConstructorPatch(sJavaFileName));

        // Patching the END of Main
        TCP.patchEndMain(objRoot,objSoundCallsLibrary.getFinalizePatch(sJavaFileName));

        // iterate over all tokens.
        for (int iCount = 0; iCount < vLsLTokens.size(); iCount++)
        {
            // Each element must be an LSLTokens, or the cast throws ClassCastException. iCount
            // also selects this token's entry in vpatches.
            LSLTokens objLslTokens = (LSLTokens) vLsLTokens.get(iCount);

            //You have to know about the kind of scope the token is operating and whether it is found or not.
            Scope objScope = new Scope();

            // These are fully qualified Nodes.  That is, a <code>for_body_begin</code>
            // will have the range of Nodes for this.
            Vector vScopeNodes;
            // Holds the patch for token kinds whose slot in vpatches is a single String.
            // atrack_method and atrack_class read a two-element Vector from the same slot instead.
            String sPatch;
            // Codes 1 to 17 have cases; 18 to 21 and -1 match none, so those tokens leave the tree
            // unchanged. Each case first asks Scope for the nodes the token applies to, then
            // annotates each one. A token with an empty scope therefore changes nothing.
            switch (TokenPatchCode(objLslTokens))
            {
                // for_body_begin: the bare patch, with no braces added, goes to TestForRec for
                // every scope node.
                case 1:
                {
                    vScopeNodes = objScope.getNodewithScope(objRoot, objLslTokens);
                    // This slot must hold a String here, or the cast throws ClassCastException.
                    sPatch = (String)    vpatches.get(iCount);

                    for (int iIndex = 0; iIndex < vScopeNodes.size(); iIndex++)
                    {
                        Node objScopeNode = (Node)vScopeNodes.get(iIndex);
                        TestForRec.annotate(objScopeNode,sPatch);
                    }
                    break;
                }
                // for_body_end: same flow as case 1, but handled by TestForRecAfter.
                case 2:
                {
                    vScopeNodes = objScope.getNodewithScope(objRoot, objLslTokens);
                    sPatch = (String)    vpatches.get(iCount);

                    for (int iIndex = 0; iIndex < vScopeNodes.size(); iIndex++)
                    {
                        Node objScopeNode = (Node)vScopeNodes.get(iIndex);
                        TestForRecAfter.annotate(objScopeNode, sPatch);
                    }
                    break;
                }
                // while_body_begin: the bare patch is handed to TestWhileRecBefore.
                case 3:
                {
                    vScopeNodes = objScope.getNodewithScope(objRoot, objLslTokens);
                    sPatch = (String)    vpatches.get(iCount);

                    for (int iIndex = 0; iIndex < vScopeNodes.size(); iIndex++)
                    {
                        Node objScopeNode = (Node)vScopeNodes.get(iIndex);
                        TestWhileRecBefore.annotate(objScopeNode, sPatch);
                    }

                    break;
                }
                // while_body_end: the bare patch is handed to TestWhileRecAfter.
                case 4:
                {
                    vScopeNodes = objScope.getNodewithScope(objRoot, objLslTokens);
                    sPatch = (String)    vpatches.get(iCount);

                    for (int iIndex = 0; iIndex < vScopeNodes.size(); iIndex++)
                    {
                        Node objScopeNode = (Node)vScopeNodes.get(iIndex);
                        TestWhileRecAfter.annotate(objScopeNode,sPatch);
                    }
                    break;
                }
                // if_body_begin: the bare patch is handed to TestIFRecBefore.
                case 5:
                {
                    vScopeNodes = objScope.getNodewithScope(objRoot, objLslTokens);
                    sPatch = (String)vpatches.get(iCount);

                    for (int iIndex = 0; iIndex < vScopeNodes.size(); iIndex++)
                    {
                        Node objScopeNode = (Node) vScopeNodes.get(iIndex);
                        TestIFRecBefore.annotate(objScopeNode,sPatch);
                    }
                    break;
                }
                // if_body_end: the bare patch is handed to TestIFRecAFter.
                case 6:
                {
                    vScopeNodes = objScope.getNodewithScope(objRoot, objLslTokens);
                    sPatch = (String) vpatches.get(iCount);

                    for (int iIndex = 0; iIndex < vScopeNodes.size(); iIndex++)
                    {
                        Node objScopeNode = (Node) vScopeNodes.get(iIndex);
                        TestIFRecAFter.annotate(objScopeNode,sPatch);
                    }
                    break;
                }
                // do_while_body_begin: the bare patch is handed to TestDORecBefore.
                case 7:
                {
                    vScopeNodes = objScope.getNodewithScope(objRoot, objLslTokens);
                    sPatch = (String)vpatches.get(iCount);

                    for (int iIndex = 0; iIndex < vScopeNodes.size(); iIndex++)
                    {
                        Node objScopeNode = (Node) vScopeNodes.get(iIndex);
                        TestDORecBefore.annotate(objScopeNode, sPatch);
                    }
                    break;
                }
                // do_while_body_end: the bare patch is handed to TestDORecAfter.
                case 8:
                {
                    vScopeNodes = objScope.getNodewithScope(objRoot, objLslTokens);
                    sPatch = (String)vpatches.get(iCount);

                    for (int iIndex = 0; iIndex < vScopeNodes.size(); iIndex++)
                    {
                        Node objScopeNode = (Node) vScopeNodes.get(iIndex);
                        TestDORecAfter.annotate(objScopeNode,sPatch);
                    }
                    break;
                }
                // continue: unlike cases 1 to 8, the patch is wrapped in braces split across the
                // two sides of the statement.
                case 9:
                {
                    vScopeNodes = objScope.getNodewithScope(objRoot, objLslTokens);
                    sPatch = (String)vpatches.get(iCount);

                    for (int iIndex = 0; iIndex < vScopeNodes.size(); iIndex++)
                    {
                        Node objScopeNode = (Node) vScopeNodes.get(iIndex);
                        // With patch "beep();", the statement "if (x) continue;" becomes "if (x)
                        // {beep(); continue;}", so the if still governs a single statement.
                        Continue.annotate(objScopeNode,"{"+sPatch,"}");
                    }
                    break;
                }
                case 10:
                {
                    vScopeNodes = objScope.getNodewithScope(objRoot, objLslTokens);
                    sPatch = (String)vpatches.get(iCount);

                    for (int iIndex = 0; iIndex < vScopeNodes.size(); iIndex++)
                    {
                        Node objScopeNode = (Node) vScopeNodes.get(iIndex);
                        // Same bracketing as continue: "{"+patch before each break and "}" after
                        // it.
                        Break.annotate(objScopeNode,"{"+sPatch,"}");
                    }
                    break;
                }
                // method_call_begin: the patch travels with the token's method name and expected
                // parameter count.
                case 11:
                {
                    vScopeNodes = objScope.getNodewithScope(objRoot, objLslTokens);
                    sPatch = (String)    vpatches.get(iCount);

                    for (int iIndex = 0; iIndex < vScopeNodes.size(); iIndex++)
                    {
                        Node objScopeNode = (Node)vScopeNodes.get(iIndex);
                        System.out.println("Insode For Loop");
                        // The left text is "{" plus the patch and the right text is "}", so the
                        // patch opens the block.
                        TestForMethodCall.annotate(objScopeNode,objLslTokens.getIdentifier(),"{"+sPatch,"}",objLslTokens.getNoofParameters());
                    }
                    break;
                }
                // method_call_end: the braces are split the other way.
                case 12:
                {
                    vScopeNodes = objScope.getNodewithScope(objRoot, objLslTokens);
                    sPatch = (String)    vpatches.get(iCount);

                    for (int iIndex = 0; iIndex < vScopeNodes.size(); iIndex++)
                    {
                        Node objScopeNode = (Node) vScopeNodes.get(iIndex);
                        // The left text is a bare "{" and the right text is the patch plus "}", so
                        // the patch sits just before the closing brace.
                        ForMethodCallAfter.annotate(objScopeNode,objLslTokens.getIdentifier(),"{",sPatch + "}",objLslTokens.getNoofParameters());
                    }
                    break;
                }
                // constructor: only the right annotation is passed.
                case 13:
                {
                    vScopeNodes = objScope.getNodewithScope(objRoot, objLslTokens);
                    sPatch = (String) vpatches.get(iCount);

                    for (int iIndex = 0; iIndex < vScopeNodes.size(); iIndex++)
                    {
                        Node objScopeNode = (Node) vScopeNodes.get(iIndex);

                        // ConstructorBody places the patch after each constructor's opening brace
                        // in the class named by the token, or adds a no-argument constructor
                        // holding it when the class has none.
                        ConstructorBody.annotate(objScopeNode,objLslTokens.getIdentifier(),null,sPatch);
                    }
                    break;
                }
                case 14:
                {
                    vScopeNodes = objScope.getNodewithScope(objRoot, objLslTokens);
                    sPatch      = (String) vpatches.get(iCount);

                    for (int iIndex = 0; iIndex < vScopeNodes.size(); iIndex++)
                    {
                        Node objScopeNode = (Node) vScopeNodes.get(iIndex);
                        // dtrack uses the same split as method_call_end: "{" on the left and
                        // patch+"}" on the right, together with the token's identifier.
                        TestDtrack.annotate(objScopeNode,objLslTokens.getIdentifier(),"{",sPatch + "}");
                    }
                    break;
                }
                case 15:
                {
                    vScopeNodes = objScope.getNodewithScope(objRoot, objLslTokens);

                    // begin and end patches of the method
                    Vector vPatches           = (Vector) vpatches.get(iCount);
                    // For atrack_method the slot is a Vector: index 0 is the begin patch and index
                    // 1 the end patch. A String in this slot would throw ClassCastException.
                    String sBeginPatch        = (String)vPatches.get(0);
                    String sEndPatch          = (String)vPatches.get(1);

                    for (int iIndex = 0; iIndex < vScopeNodes.size(); iIndex++)
                    {
                        Node objScopeNode = (Node) vScopeNodes.get(iIndex);
                        // -1 makes Activity match methods by name only, ignoring parameter count.
                        // The begin text goes after each matching method's opening brace. The end
                        // text goes before its closing brace for void methods, and is handed to
                        // TestReturnRecBefore otherwise.
                        Activity.annotate(objScopeNode,objLslTokens.getIdentifier(),sBeginPatch,sEndPatch,-1);
                    }
                    break;
                }
                case 16:
                {
                    vScopeNodes = objScope.getNodewithScope(objRoot, objLslTokens);

                    // begin patch goes to the constructors, end patch to finalize
                    Vector vPatchesCls           = (Vector) vpatches.get(iCount);
                    // The atrack_class slot has the same two-element layout: index 0 begin, index
                    // 1 end.
                    String sBeginPatchCls        = (String)vPatchesCls.get(0);
                    String sEndPatchCls          = (String)vPatchesCls.get(1);

                    for (int iIndex = 0; iIndex < vScopeNodes.size(); iIndex++)
                    {
                        Node objScopeNode = (Node) vScopeNodes.get(iIndex);
                        // The begin text goes to the constructors of the named class (or to a
                        // generated constructor), and the end text to its finalize method.
                        ConstructorBody.annotate(objScopeNode,objLslTokens.getIdentifier(),null,sBeginPatchCls);
                        FinalizeMethod.annotate(objScopeNode,objLslTokens.getIdentifier(),null,sEndPatchCls);

                    }
                    break;
                }

                case 17:
                {
                    vScopeNodes = objScope.getNodewithScope(objRoot, objLslTokens);
                    sPatch = (String)    vpatches.get(iCount);

                    for (int iIndex = 0; iIndex < vScopeNodes.size(); iIndex++)
                    {
                        Node objScopeNode = (Node) vScopeNodes.get(iIndex);

                        // finalize: the patch is handed to FinalizeMethod as its right annotation,
                        // scoped to the class named by the token.
                        FinalizeMethod.annotate(objScopeNode,objLslTokens.getIdentifier(),null,sPatch);
                    }

                    break;
                }

            }

        }

        // Returns the same Parse whose tree now carries every annotation added above.
        return objParse;
    }


}
