/*
 * Plain holder of four package-visible fields, chained into a list through next.
 */
package query;

class JJJavaParserCalls {
  int gen;
  Token first;
  int arg;
  JJJavaParserCalls next;
}
